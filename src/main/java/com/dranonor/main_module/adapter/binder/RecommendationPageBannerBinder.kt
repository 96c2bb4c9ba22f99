package com.dranonor.main_module.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dranonor.main_module.adapter.HomeBannerAdapter
import com.dranonor.main_module.adapter.entity.RecommendationPageBannerEntity
import com.dranonor.main_module.data.HomePageData
import com.dranonor.main_module.databinding.ItemRecommendationPageBannerBinding
import com.youth.banner.listener.OnBannerListener

/**
 *  推荐页面上的banner
 */
class RecommendationPageBannerBinder(
    val bannerListener: OnBannerListener<HomePageData.BannerListBean>
) :
    QuickViewBindingItemBinder<RecommendationPageBannerEntity, ItemRecommendationPageBannerBinding>() {
    /**
     * The adapter is created on the first bind of each banner view and then kept. Later binds of
     * that view only swap its data, so the gallery effect and the listener are set up once per view.
     */
    private var homeBannerAdapter: HomeBannerAdapter? = null

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRecommendationPageBannerBinding {
        return ItemRecommendationPageBannerBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<ItemRecommendationPageBannerBinding>,
        data: RecommendationPageBannerEntity
    ) {
        val banner = holder.viewBinding.banner
        if (homeBannerAdapter == null || banner.adapter !== homeBannerAdapter){
            homeBannerAdapter = HomeBannerAdapter(arrayListOf())

            banner.setAdapter(homeBannerAdapter).setBannerGalleryEffect(4, 11)
            banner.setOnBannerListener(bannerListener)
        }
        // Each bind replaces the banner pages with this entity's list.
        homeBannerAdapter?.setDatas(data.bannerListBeans)

    }

    /**
     * Banner clicks reach bannerListener, which is set on the banner itself, not through this item
     * click.
     */
    override fun onClick(
        holder: BinderVBHolder<ItemRecommendationPageBannerBinding>,
        view: View,
        data: RecommendationPageBannerEntity,
        position: Int
    ) {

    }
}
