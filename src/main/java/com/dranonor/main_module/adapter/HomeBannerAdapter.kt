/*
 * Feeds banner entries to a carousel. onCreateHolder makes a full-size, center-cropped ImageView
 * for each page, and onBindView loads the entry's image URL into it with rounded corners.
 */
package com.dranonor.main_module.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.main_module.data.HomePageData
import com.dranonor.main_module.viewholder.HomeBannerViewHolder
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(mbannerDatas: List<HomePageData.BannerListBean>) :
    BannerAdapter<HomePageData.BannerListBean,HomeBannerViewHolder>(mbannerDatas) {
    override fun onBindView(
        holder: HomeBannerViewHolder?,
        data: HomePageData.BannerListBean?,
        position: Int,
        size: Int
    ) {
        // Binding is skipped when the holder, its imageView or the data is null.
        holder?.apply {
            imageView?.let {
                if (data != null) {
                    val url = data.bannerUrl
                    GlideInstance.glideRoundedCorners(url,it,10)
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): HomeBannerViewHolder {
        // parent is asserted non-null. Its context builds the view in code, with no layout file.
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return HomeBannerViewHolder(imageView)
    }
}
