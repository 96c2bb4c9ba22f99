/*
 * Exposes host actions to page JavaScript. These are closing the hosting activity and saving user
 * info sent from the page through the login router service, which is looked up at construction.
 */
package com.dranonor.mine_module.webview

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.common.model.routeservice.ILoginRouterService

class JsCall(activity: Activity, context: Context, wb: WebView) : IJsCall { //继承接口IJsCall
    val activity: Activity
    val context: Context
    val wb: WebView
    val loginRervice = ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService
    init {
        this.activity = activity
        this.context = context
        this.wb = wb
    }
    /**
     * Only methods marked with this annotation are reachable from page script.
     */
    @JavascriptInterface
    override fun finishView() {
        activity.finish()
    }
    @JavascriptInterface
    override fun updateUserInfo(userInfo: String?) {
        // A null payload is dropped without calling the service.
        userInfo?.let {
            loginRervice.updateUserInfo(userInfo);
        }
    }
}
