package com.dranonor.main_module.adapter.entity

import com.dranonor.common.model.GameInfos

/**
 * des:首页-推荐页面-最近玩过的游戏 实体类
 *
 */
class RecommendationPageRecentlyGamesEntity(
    val gameInfos: List<GameInfos>
)
