package com.dranonor.ad_module

/**
 * 广告的跳转协议。只要是需要跳转广告的Bean都需要实现这个协议
 */
interface IAdJumpProtocol {

    //广告跳转类型
    val jumpType: Int

    //跳转参数
    val param: String
}
