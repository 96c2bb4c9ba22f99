/*
 * Implements the mine route service by navigating with ARouter. Four methods open the web view
 * page with an agreement URL that differs only in agreementType, from 1 to 4. One method opens the
 * pay page.
 */
package com.dranonor.mine_module.routeservice

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.common.model.routeservice.IMineRouterService

@Route(path = "/mine/MineService")
class MineRouterService : IMineRouterService {
    override fun init(context: Context?) {}

    /**
     * Sends the address as the weburl string extra, built by appending the agreement path to api.
     */
    override fun toPrivacyProtocolPage() {
        ARouter.getInstance().build("/mine/WebviewPage")
            .withString("weburl", api + "/lmAgreement/getAgreementHtml?agreementType=1&channelSignId=1")
            .navigation()
    }

    /**
     * For example, this sends api followed by the same path with agreementType=2.
     */
    override fun toUserProtocolPage() {
        ARouter.getInstance().build("/mine/WebviewPage")
            .withString("weburl", api + "/lmAgreement/getAgreementHtml?agreementType=2&channelSignId=1")
            .navigation()
    }

    override fun toDisclaimerslPage() {
        ARouter.getInstance().build("/mine/WebviewPage")
            .withString("weburl", api + "/lmAgreement/getAgreementHtml?agreementType=3&channelSignId=1")
            .navigation()
    }

    override fun toUserDownloadProtocolPage() {
        ARouter.getInstance().build("/mine/WebviewPage")
            .withString("weburl", api + "/lmAgreement/getAgreementHtml?agreementType=4&channelSignId=1")
            .navigation()
    }

    /**
     * Both entry strings are forwarded unchanged as extras with the same names.
     */
    override fun toPayPage(mainEnter: String, assistantEnter: String) {
        ARouter.getInstance().build("/pay/PayPage")
            .withString("mainEnter", mainEnter)
            .withString("assistantEnter", assistantEnter)
            .navigation()
    }

    companion object {
        /**
         * Host prefix shared by every agreement URL above.
         */
        const val api = "https://api.sample-host.example"
    }
}
