/*
 * Callback contract for a splash ad: loaded, exposure, shown, clicked, dismissed or failed with a
 * message, plus onAdReWard carrying an integer reward.
 */
package com.dranonor.common.model.routeservice.adcallback

interface ISplashAdListener {
    /**
     * 广告加载完成，可以展示了
     */
    fun onADLoaded()
    /**
     * 广告展示
     */
    fun onAdShow()
    /**
     * 广告被点击
     */
    fun onAdClick()
    /**
     * 广告被关闭
     */
    fun onAdDismiss()
    /**
     * 加载失败
     */
    fun onFailed(msg: String)

    /**
     * 资源曝光回调
     */
    fun onADExposure()

    /**
     * 广告激励发放
     */
    fun onAdReWard(reward:Int)
}
