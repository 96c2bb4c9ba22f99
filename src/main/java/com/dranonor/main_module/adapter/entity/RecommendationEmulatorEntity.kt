package com.dranonor.main_module.adapter.entity

import com.dranonor.main_module.data.HomePageData

/**
 * des:首页-推荐页面-模拟器
 *
 */
data class RecommendationEmulatorEntity(
    val emulators: List<HomePageData.SimulatorListBean>
)
