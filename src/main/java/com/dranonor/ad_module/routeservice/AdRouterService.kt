/*
 * Fetches ads from the server, shows them as a normal or splash dialog, and acts on ad clicks.
 * getAdInfo asks for an ad by type and gives the caller the AdBean, or null on error, and the
 * dialog methods take that AdBean. adJump picks a target by jump type: the pay page through the
 * mine router service, a game detail page after a network fetch, or an external link.
 */
package com.dranonor.ad_module.routeservice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.ad_module.DialogAd
import com.dranonor.ad_module.DialogSplashAd
import com.dranonor.ad_module.IAdJumpProtocol
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.baselibrary.basemodel.CustomApiResult
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.routeservice.IMineRouterService
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

/**
 * Has no fields, so each method works only from its arguments.
 */
object AdRouterService {

    fun showAdDialog(typeFrom: Int, adInfo: AdBean, manager: FragmentManager) {
        DialogAd.newInstance(typeFrom, adInfo).show(manager)
    }

    /**
     * 显示开屏广告页面
     */
    @JvmStatic
    fun showSplashAdDialog(adInfo: AdBean, manager: FragmentManager, clickSkip: () -> Unit, clickAd: () -> Unit) {
        DialogSplashAd(adInfo, clickSkip, clickAd).show(manager)
    }

    /**
     * 获取广告
     */
    @JvmStatic
    fun getAdInfo(adType: Int, callback: (AdBean?) -> (Unit)) {
        EasyHttp.get("/mobile/advertisement/getMobileShowAdv")
            .params("type", adType.toString())
            .params("os", "1")
            .execute(object : CallBackProxy<CustomApiResult<AdBean>, AdBean>(object : SimpleCallBack<AdBean>() {
                override fun onSuccess(adInfo: AdBean?) {
                    callback.invoke(adInfo)
                }

                override fun onError(e: ApiException) {
                    // A failure arrives as null, the same value onSuccess can pass, so callers
                    // cannot tell the two apart.
                    callback.invoke(null)
                }
            }) {
            })
    }

    fun adJump(jumpProtocol: IAdJumpProtocol, activity: Activity?) {
        // Any jumpType other than 1, 2 or 3 does nothing.
        when (jumpProtocol.jumpType) {
            1 -> {
                val mineService = ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService
                // The protocol's param is not used for this jump type.
                mineService.toPayPage("广告弹窗", "")
            }
            2 -> {
                // The param must be a plain integer string, so "42" opens game 42 and a
                // non-numeric param makes toInt() throw.
                toGameDetailPage(jumpProtocol.param.toInt())
            }
            3 -> {
                val linkUrl = jumpProtocol.param
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(linkUrl)
                // When the activity is null, the link is not opened.
                if (activity != null) {
                    activity.startActivity(intent)
                }
            }
        }
    }

    fun toGameDetailPage(gameId: Int) {
        EasyHttp.get("/mobile/game/getGameDetail")
            .params("gameId", gameId.toString())
            .execute(object : SimpleCallBack<GameInfos>() {
                override fun onSuccess(data: GameInfos?) {
                    // Navigation happens only when the fetch succeeds with data, and errors below
                    // are ignored.
                    if (data != null) {
                        ARouter.getInstance().build("/main/GameDetailPage")
                            .withSerializable("mGameInfos", data)
                            .navigation()
                    }
                }

                override fun onError(e: ApiException) {
                }

            })
    }
}
