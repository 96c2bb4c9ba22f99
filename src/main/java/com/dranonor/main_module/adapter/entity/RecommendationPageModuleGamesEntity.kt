package com.dranonor.main_module.adapter.entity

import com.dranonor.main_module.data.HomePageData

/**
 * des:首页-推荐页面-游戏模块实体类
 *
 */
class RecommendationPageModuleGamesEntity(
    val gameModularListBean: HomePageData.GameModularListBean
)
