/*
 * Compile-time ad constants for two ad networks, each with an app id and per-format placement ids.
 */
package com.dranonor.ad_module

object Config {

    /**
     * 快手广告
     */
    const val KS_APP_ID = "YOUR_KS_APP_ID"
    /**
     * These placement ids are Long values, while the second network's ids below are Strings; the
     * trailing comments name each ad format.
     */
    const val POSID_SPLASHSCREEN = 14825000001L //	开屏
    const val POSID_REWARD = 14825000002L //	激励视频
    const val POSID_FEED = 14825000004L //	信息流
    const val POSID_INTERSTITIAL = 14825000010L //	插屏

    /**
     * 穿山甲广告
     */
    const val APP_ID = "YOUR_APP_ID"
    const val WELCOME_PAGE_SPLASH_SCREEN_ID = "21fa65c9" // 欢迎页开屏广告。ID
    const val HOME_PAGE_INSERT_SCRENT_ID = "8c831fdb"  //主页插屏广告ID
    const val SEARCH_PAGE_INFORMATION_FLOW_ID = "46ac7df5"  //搜索页广告ID
    const val GAME_PAGE_INSERT_SCRENT_ID = "061babc4" //游戏插屏广告ID
    const val GAME_PAGE_REWORD_VIDEO_ID = "d214f4f2" //游戏页激励视频ID
}
