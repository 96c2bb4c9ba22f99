package com.dranonor.main_module.adapter.entity

import com.dranonor.main_module.data.HomePageData

/**
 * des:首页-推荐页面-banner实体类
 *
 */
data class RecommendationPageBannerEntity(
    val bannerListBeans:List<HomePageData.BannerListBean>
)
