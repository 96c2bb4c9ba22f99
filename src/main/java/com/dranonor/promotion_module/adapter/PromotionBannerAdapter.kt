/*
 * Banner adapter that shows each String item as an image. onCreateHolder builds one full-size,
 * center-cropped ImageView per holder, and onBindView loads the item's string into that view
 * through GlideInstance with rounded corners.
 */
package com.dranonor.promotion_module.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.promotion_module.viewholder.PromotionBannerViewHolder
import com.youth.banner.adapter.BannerAdapter

/**
 * 轮播
 */
class PromotionBannerAdapter(mbannerDatas: List<String>) :
    BannerAdapter<String, PromotionBannerViewHolder>(mbannerDatas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PromotionBannerViewHolder {
        XLog.i("PromotionBannerAdapter onCreateHolder")

        val imageView = ImageView(parent!!.context)
        //设置为match_parent
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // CENTER_CROP fills the whole banner area and trims the image edges rather than leaving
        // empty bands.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PromotionBannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: PromotionBannerViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        XLog.i("PromotionBannerAdapter onBindView")
        // Binding is skipped when the holder, its image view or the data is null.
        holder?.getImageView()?.let {
            if (data != null) {
                GlideInstance.glideRoundedCorners(data,it,10)
            }
        }
    }



}
