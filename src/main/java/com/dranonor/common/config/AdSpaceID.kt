/*
 * Holds compile-time string constants for the ad application id and for per-screen ad slot ids,
 * gathered in one object so they can be referenced by name.
 */
package com.dranonor.common.config

object AdSpaceID {
    /**
     * Application-level id, kept apart from the per-slot ids that follow.
     */
    const val APP_ID = "YOUR_AD_APP_ID"

    /**
     * 游戏界面插屏广告位id
     */
    const val GAME_PAGE_INSERT_SCRENT_ID = "YOUR_GAME_PAGE_INSERT_SCREEN_ID"

    /**
     * 开屏广告id
     */
    const val WELCOME_PAGE_SPLASH_SCREEN_ID = "YOUR_WELCOME_PAGE_SPLASH_SCREEN_ID"

    /**
     * 游戏界面激励视频广告id
     */
    const val GAME_PAGE_REWORD_VIDEO_ID = "YOUR_GAME_PAGE_REWARD_VIDEO_ID"

    /**
     * 搜索页信息流广告id
     */
    const val SEARCH_PAGE_INFORMATION_FLOW_ID = "YOUR_SEARCH_PAGE_INFORMATION_FLOW_ID"

    /**
     * 首页插屏广告id
     */
    const val HOME_PAGE_INSERT_SCRENT_ID = "YOUR_HOME_PAGE_INSERT_SCREEN_ID"

}
