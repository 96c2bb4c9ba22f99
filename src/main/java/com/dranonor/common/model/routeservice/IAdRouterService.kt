/*
 * Declares an ARouter provider contract for ad features: fetching slot info for an ad type,
 * showing video and splash ad dialogs through a FragmentManager, and following an ad's jump
 * target. getAdInfo hands its result to a callback instead of returning it.
 */
package com.dranonor.common.model.routeservice

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.dranonor.common.model.bean.AdBean

interface IAdRouterService: IProvider {

    /**
     * Default empty body, so implementations need not override the IProvider init hook.
     */
    override fun init(context: Context?) {}

    /**
     * 展示视频广告dialog弹窗 传入感受视频 type 值
     */
    fun showAdDialog(typeFrom: Int,adInfo: AdBean,manager: FragmentManager)

    /**
     * 跳转广告
     */
    fun adJump(jumpProtocol: IAdJumpProtocol, activity: Activity? = null)

    /**
     * 获取广告位信息
     */
    fun getAdInfo(adType: Int, callback: (AdBean) -> Unit)

    /**
     * 展示开屏广告页
     */
    fun showSplashAdDialog(
        adInfo: AdBean,
        manager: FragmentManager,
        clickSkip: () -> Unit,
        clickAd: () -> Unit
    )

    /**
     * Describes where an ad leads, as a type code plus a string parameter, and is what adJump
     * consumes.
     */
    interface IAdJumpProtocol {
        //跳转类型
        val jumpType: Int

        //跳转参数
        val param: String
    }

}
