/*
 * Holds the endpoint paths that StatisticsManager sends its statistics reports to, with one
 * constant per kind of report.
 */
package com.dranonor.statistics_library

/**
 * AD_STATICS is shared by three reports in StatisticsManager, so the JSON key in the request body,
 * not the path, tells those reports apart.
 */
object StatisticsApi {
    /**
     * 广告点击统计接口
     */
    const val AD_STATICS = "/mobile/advertisement/saveAdvClickSummary"
    /**
     * 购买vip页面打开-统计数据保存
     */
    const val SAVE_VIP_PAGE_SAVE = "/mobile/vipPageSummary/save"
    /**
     * 推广来源统计接口
     */
    const val PROMOTION_STATICS = "/mobile/appPackageSummary/save"
    /**
     * 游戏开始数据统计接口
     */
    const val SAVE_GAME_START = "/mobile/gameStart/saveGameStart"
    /**
     * 轮播图点击统计
     */
    const val SAVE_BANNER_CLICK = "/mobile/banner/saveBannerClick"
    /**
     * 游戏下载统计
     */
    const val SAVE_GAME_DOWNLOAD = "/mobile/gameDwonload/saveMyLocalGame"
    /**
     * 保存游戏使用时间统计
     */
    const val SAVE_GAME_TIME = "/mobile/gameTimeSummary/saveGameTime"
}
