/*
 * Lists server endpoint paths as compile-time string constants, grouped loosely by feature:
 * messages, games and search, play statistics, member login, payment, configuration, updates, ads
 * and VIP. Each is a const val, so its value is inlined where it is used, and changing a path
 * means rebuilding the callers.
 */
package com.dranonor.common.model.api

object WebApi {
    const val GET_MESSAGE_LIST = "/mobile/message/getMobileMessageList"
    const val GET_GAME_DETAIL = "/mobile/game/getGameDetail"
    const val GET_GAME_DETAIL_LIST = "/mobile/game/getGameDeatilList"
    const val GET_THIRD_PART_GAME = "/mobile/game/getThirdPartGame"
    const val GAME_SEARCH_GAME_LIST = "/mobile/game/getGameList"
    const val GET_GAME_HOT_SEARCH = "/mobile/game/getGameHotSearch"
    const val SAVE_GAME_TIME = "/mobile/gameTimeSummary/saveGameTime"
    const val SAVE_GAME_DOWNLOAD = "/mobile/gameDwonload/saveMyLocalGame"
    const val SAVE_BANNER_CLICK = "/mobile/banner/saveBannerClick"
    const val GET_BIOS_INFO = "/mobile/bios/getBiosInfo"
    const val GET_CATEGORY_GAME_INFO = "/mobile/gameType/getTypeGameList"
    const val GET_RECOMMEND_GAME_LIST = "/mobile/gameRecommend/getMobileGameRecommendList"
    const val GET_GAMES_BY_MODULEID = "mobile/lmGameModular/getIndexModularGameByModularId"
    const val GET_USER_INFO = "/mobile/member/info"
    const val LOGIN_BY_USER_CODE = "/mobile/member/loginByUserCode"
    /**
     * The path points to password login (loginByPwd), although the constant is named after phone
     * numbers.
     */
    const val LOGIN_BY_PHONE_NUMBER = "/mobile/member/loginByPwd"
    const val GET_PHONE_VERIFICATION_CODE = "/mobile/member/getUserSMS"
    const val SAVE_GAME_START = "/mobile/gameStart/saveGameStart"
    const val GET_GAME_PACKAGE_INFO = "/mobile/game/getGamePackageInfo"
    const val GET_GAME_PACKAGE_INFO_AND_IMG_INFO = "/mobile/game/getGamePackageAndImgInfo"
    const val GET_GAME_INDEX = "/mobile/game/getMobileIndex"
    const val FEEDBACK_SAVE = "/mobile/feedback/save"
    const val PAY_PAGE_GOODS_LIST = "/mobile/lmGoods/getMobileGoodsList"
    const val GET_MOBILE_CONFIG_VALUE = "/mobile/lmconfig/getMobileConfigValue"
    /**
     * These are the app payment paths; the H5 pair below uses separate routes that end in a v1
     * segment.
     */
    const val PAY_ALIPAY = "/mobile/pay/appAliPay"
    const val PAY_WECHATPAY = "/mobile/pay/appWeChatPay"
    const val H5_PAY_ALIPAY = "/mobile/pay/aliPay/v1"
    const val H5_PAY_WECHATPAY = "/mobile/pay/weChatPay/v1"
    /**
     * Order status has its own path, apart from the pay routes.
     */
    const val GET_PAY_ORDER_STATUS = "/mobile/order/getUserOrderStatus"
    /**
     * The path names the registering channel code as the key for the update check.
     */
    const val GET_UPDATE_INFO = "/mobile/lmVersion/getUpdateVersionRegisterChannelCode"
    const val GET_MOBILE_SHOW_AD = "/mobile/advertisement/getMobileShowAdv"
    const val GET_RECOMMEND_GAME_WHEN_EXIT_GAME = "/mobile/quitGameManage/getMobileQuitGameManageList"
    /**
     * Account cancellation is sent to a user status update route, not a dedicated one.
     */
    const val ACCOUNT_CANCEL = "/mobile/memeber/updateUserStatus"
    const val ADD_VIP_TIME = "/mobile/memeber/addUserVip"
    const val GET_MESSAGE_UPDATE = "mobile/message/getMessageUpdateTime"
    const val GET_RECENTLY_UPDATES_GAMES = "mobile/game/getRecentUpdatesGames"
    const val CHECK_TOKEN = "/mobile/member/checkToken"
    const val SAVE_VIP_PAGE_SAVE = "/mobile/vipPageSummary/save"
}
