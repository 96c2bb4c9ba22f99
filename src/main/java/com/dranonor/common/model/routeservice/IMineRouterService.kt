/*
 * ARouter provider opening disclaimer, protocol and privacy pages, and a pay page given two entry
 * strings.
 */
package com.dranonor.common.model.routeservice

import com.alibaba.android.arouter.facade.template.IProvider

interface IMineRouterService : IProvider {
    fun toDisclaimerslPage()
    fun toUserProtocolPage()
    fun toPrivacyProtocolPage()
    fun toPayPage(mainEnter: String, assistantEnter: String)
    fun toUserDownloadProtocolPage()
}
