package com.dranonor.pay_module.entity

/**
 * An order placed for H5 payment: response is the Alipay form HTML or the WeChat pay page URL.
 */
class H5GoodsOrderInfo(val response: String, val outTradeNo: String)
