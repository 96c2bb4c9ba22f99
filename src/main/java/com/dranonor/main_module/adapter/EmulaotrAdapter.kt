/*
 * Shows each emulator entry as its name plus an icon loaded from simulatorIcon.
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

class EmulaotrAdapter : BaseQuickAdapter<HomePageData.SimulatorListBean,BaseViewHolder>(R.layout.item_emulator_type) {
    override fun convert(holder: BaseViewHolder, item: HomePageData.SimulatorListBean) {
        holder.getView<TextView>(R.id.emulator_name).text = item.simulatorName
        // Glide gets the application context, so the load follows the app lifecycle rather than
        // the lifecycle of the row's screen.
        Glide.with(BaseApp.context).load(item.simulatorIcon)
            .into(holder.getView<ImageView>(R.id.emulator_image))
    }
}
