/*
 * Holds the WeChat and Alipay app identifiers as shared constants.
 */
package com.dranonor.pay_module

class PayConfig {

    companion object {
        val WeChatAppid: String = "YOUR_WECHAT_APP_ID"
        val AlignAppid: String = "YOUR_ALIPAY_APP_ID"
    }
}
