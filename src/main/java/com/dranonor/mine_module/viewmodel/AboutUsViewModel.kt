/*
 * Backs the About Us screen. checkUpdateInfo fetches the latest release record from the server and
 * turns it into a VersionModel. It publishes that model through updateInfo only when its version
 * code is higher than the installed app's; otherwise it shows a toast saying the app is current.
 * The four page methods forward to the mine router service, which is looked up once when the view
 * model is built.
 */
package com.dranonor.mine_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.boge.update.entity.VersionModel
import com.dranonor.baselibrary.basemodel.AppCustomApiResult
import com.dranonor.common.model.bean.appinfo
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.mine_module.R
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

class AboutUsViewModel : ViewModel() {
    var updateInfo: MutableLiveData<VersionModel> = MutableLiveData()
    /**
     * Resolved by ARouter path when the view model is constructed; the cast throws if that path
     * yields another type.
     */
    val mineRouterService = ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService
    fun checkUpdateInfo() {
        var type: String ="1"
        EasyHttp.get("/mobile/lmVersion/getUpdateVersionRegisterChannelCode").params("type",type).execute(object : CallBackProxy<AppCustomApiResult<appinfo>, appinfo>(object :
            SimpleCallBack<appinfo>() {
            override fun onError(e: ApiException) {
                ToastUtils.showShort(e.message ?: "")
            }

            // A null payload does nothing: no toast is shown and no update is posted.
            override fun onSuccess(appinfo: appinfo?) {
                appinfo?.let {
                    var updateBean: VersionModel = VersionModel().apply {
                        this.date = "2021-05-07 09:10:15"
                        this.versionCode = appinfo.updateCode.toInt()
                        this.channelCode = appinfo.channelCode
                        this.content = appinfo.updateContent
                        this.minSupport = 1
                        this.updateTitle = "发现新版本"
                        // Any nonzero isUpdate marks a forced update, while 0 leaves it optional.
                        this.mustUpdate = appinfo.isUpdate != 0
                        this.url = appinfo.updatePath
                    }
                    // Example: server code 12 against installed 11 posts the model to observers,
                    // but 12 against 12 only shows the toast.
                    if (updateBean.versionCode > AppUtils.getAppVersionCode()) {
                        updateInfo.value = updateBean
                    } else {
                        ToastUtils.showShort(R.string.it_is_currently_the_latest_version)
                    }
                }

            }

        }) {});
    }
    fun toPrivacyProtocolPage() {
        mineRouterService.toPrivacyProtocolPage()
    }
    fun toUserProtocolPage() {
        mineRouterService.toUserProtocolPage()
    }
    fun toDisclaimerslPage() {
        mineRouterService.toDisclaimerslPage()
    }
    fun toUserDownloadProtocolPage() {
        mineRouterService.toUserDownloadProtocolPage()
    }
}
