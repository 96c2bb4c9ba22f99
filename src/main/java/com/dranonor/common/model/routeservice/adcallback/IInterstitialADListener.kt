package com.dranonor.common.model.routeservice.adcallback

/**
 * <p>
 * 文件名：IInterstitialADListener
 * 描述：广告回调接口
 */

interface IInterstitialADListener {
    /**
     * 广告加载完成，可以展示了
     */
     fun onAdLoadComplete()

    /**
     * 广告展示
     */
    fun onAdShow()

    /**
     * 广告播放完成
     */
    fun onVideoComplete()

    /**
     * 广告被关闭
     */
     fun onAdDismiss()

    /**
     * 广告被点击
     */
    fun onAdClick()
    /**
     * 加载失败
     */
    fun onFailed(msg: String)

}
