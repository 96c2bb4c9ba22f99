/*
 * Persists the current user as JSON and the day a free VIP use was last recorded, in the MMKV
 * instance with ID "LOGIN". Multi-process mode lets every process of the app read the same values.
 * Each property reopens that instance on every access rather than holding a reference.
 */
package com.dranonor.login_module.util

import com.blankj.utilcode.util.GsonUtils
import com.dranonor.login_module.bean.UserInfo
import com.tencent.mmkv.MMKV

object SpSettings {
    private const val SETTINGS_SP_KEY = "LOGIN_SETTINGS_SP"
    private const val LOGIN_USER_INFO = "LOGIN_USER_INFO"
    private const val FREE_VIP_TIMES_DAY = "FREE_VIP_TIMES_DAY"

    /**
     * 当前登录用户信息
     */
    var loginUserInfo: UserInfo?
        get() {
            // Any exception while decoding or parsing becomes null instead of reaching the caller.
            return try {
                GsonUtils.fromJson(
                    MMKV.mmkvWithID(
                        "LOGIN",
                        MMKV.MULTI_PROCESS_MODE
                    ).decodeString(LOGIN_USER_INFO), UserInfo::class.java
                )
            } catch (errorInfo: Exception) {
                null
            }
        }
        set(userinfo) {
            if (userinfo == null) {
                // Clearing writes an empty string rather than removing the key.
                MMKV.mmkvWithID("LOGIN", MMKV.MULTI_PROCESS_MODE).encode(LOGIN_USER_INFO, "")
            } else {
                MMKV.mmkvWithID("LOGIN", MMKV.MULTI_PROCESS_MODE)
                    .encode(LOGIN_USER_INFO, GsonUtils.toJson(userinfo))
            }
        }

    var freeVipTimesDay: String
        get() {
            // Falls back to an empty string when the key was never written.
            return MMKV.mmkvWithID(
                "LOGIN",
                MMKV.MULTI_PROCESS_MODE
            ).decodeString(FREE_VIP_TIMES_DAY, "")
        }
        set(day) {
            MMKV.mmkvWithID(
                "LOGIN",
                MMKV.MULTI_PROCESS_MODE
            ).encode(FREE_VIP_TIMES_DAY, day)
        }
}
