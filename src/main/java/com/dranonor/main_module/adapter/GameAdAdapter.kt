/*
 * Shows ad entries in a grid; each cell only loads advImg into its ImageView with rounded corners
 * through GlideInstance.
 */
package com.dranonor.main_module.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.main_module.R

class GameAdAdapter() : BaseQuickAdapter<AdBean,BaseViewHolder>(com.dranonor.main_module.R.layout.item_grid_ad) {
    override fun convert(holder: BaseViewHolder, item: AdBean) {
        GlideInstance.glideRoundedCorners(item.advImg,holder.getView<ImageView>(R.id.ad_image),10)
    }
}
