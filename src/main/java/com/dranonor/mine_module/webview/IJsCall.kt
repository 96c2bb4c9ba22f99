/*
 * Declares the page-to-host calls: closing the view and passing updated user info.
 */
package com.dranonor.mine_module.webview

interface IJsCall {
    /**
     * 关闭页面
     */
    fun finishView()
    fun updateUserInfo(userInfo: String?)

}
