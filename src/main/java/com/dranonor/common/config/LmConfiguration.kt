/*
 * Loads two server configuration values, each with its own GET request carrying the key as
 * configKey, into this object's fields when the responses arrive.
 */
package com.dranonor.common.config

import com.dranonor.common.model.bean.ConfigBean
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

/**
 * Configuration values the server hands out, loaded once at start.
 */
object LmConfiguration {
    var userCenterBuyVipPicture: String? = null
    var watchAdFreeVipMinues: String = ""

    fun initLmConfiguration() {
        // Both requests run asynchronously, so the fields may still hold their defaults right
        // after this returns.
        loadConfig("userCenterBuyVipPicture") { userCenterBuyVipPicture = it }
        loadConfig("watchAdFreeVipMinues") { watchAdFreeVipMinues = it }
    }

    private fun loadConfig(key: String, set: (String) -> Unit) {
        EasyHttp.get("/mobile/lmconfig/getMobileConfigValue")
            .params("configKey", key)
            .execute(object : SimpleCallBack<ConfigBean?>() {
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(configBean: ConfigBean?) {
                    // A null body leaves the field unchanged.
                    configBean?.let { set(it.configValue) }
                }
            })
    }
}
