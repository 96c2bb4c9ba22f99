/*
 * Injects WebviewActivity's routed extras into its weburl and titleName fields; ARouter's inject
 * call in onCreate reaches it.
 */
package com.dranonor.mine_module.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebviewActivity
        // With no extras bundle, or no such key in it, each field keeps its current value, which
        // starts as null.
        substitute.weburl = if (null == substitute.intent.extras) substitute.weburl else substitute.intent.extras!!.getString("weburl", substitute.weburl)
        substitute.titleName = if (null == substitute.intent.extras) substitute.titleName else substitute.intent.extras!!.getString("titleName", substitute.titleName)
    }
}
