package com.dranonor.login_module.bean

/**
 * The logged-in user as the server returns it at login (Gson), stored as JSON in SpSettings.
 */
data class UserInfo(
    var memberInfo: MemberInfoBean? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var userKey: String? = null
) {
    data class MemberInfoBean(
        var id: Int = 0,
        var userAccount: String? = null,
        var isVip: Int = 0,
        var vipCloseTime: String? = null
    )
}
