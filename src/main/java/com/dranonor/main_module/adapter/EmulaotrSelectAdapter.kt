/*
 * Shows emulator entries in a second layout that adds the entry's remark as a brief line under the
 * name, with the icon loaded by Glide from simulatorIcon.
 */
package com.dranonor.main_module.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.baselibrary.BaseApp
import com.dranonor.main_module.R
import com.dranonor.main_module.data.HomePageData

class EmulaotrSelectAdapter:BaseQuickAdapter<HomePageData.SimulatorListBean,BaseViewHolder>(R.layout.item_emulator_type2) {
    override fun convert(holder: BaseViewHolder, item: HomePageData.SimulatorListBean) {
        holder.getView<TextView>(R.id.emulator_name).text = item.simulatorName
        holder.getView<TextView>(R.id.emulator_brief).text = item.remark
        // Loads use the application context, which ties each request to the app lifecycle.
        Glide.with(BaseApp.context).load(item.simulatorIcon)
            .into(holder.getView<ImageView>(R.id.emulator_image))
    }

}
