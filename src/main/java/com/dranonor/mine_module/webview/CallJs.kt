/*
 * Pushes the logged-in user's JSON into a loaded page by calling the page's init_user_info
 * function with it as one string argument.
 */
package com.dranonor.mine_module.webview

import android.webkit.WebView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.dranonor.common.model.routeservice.ILoginRouterService

class CallJs {

    companion object {
        val loginRervice = ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService
        var INIT_USER_INF: String="init_user_info"
        fun initUserInfo(wb: WebView) {
            ThreadUtils.runOnUiThread {
                wb?.let {
                    // A null result becomes an empty string. Backslashes are doubled before quotes
                    // are escaped, so the new escapes are not doubled again: a'b\c becomes
                    // a\'b\\c.
                    var str: String = loginRervice.getUserInfoToJson()?:""
                    // escape for use inside a single-quoted JS string literal
                    str = str.replace("\\", "\\\\").replace("'", "\\'")
                    it.evaluateJavascript("javascript:" + INIT_USER_INF + "('" + str + "')",  {})
                }
            }
        }
    }
}
