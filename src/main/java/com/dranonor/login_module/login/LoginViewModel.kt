/*
 * Drives a login screen by sending SMS-code and login requests through EasyHttp callbacks and
 * reporting the results to the view through two LiveData fields. When a code request succeeds, a
 * countdown starts and writes status words and seconds into verificationCode. Login results go to
 * loginResult. On login success the user info is stored in LoginManager, its tokens become common
 * request headers, and a service is started through ARouter.
 */
package com.dranonor.login_module.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dranonor.baselibrary.BaseApp
import com.dranonor.common.model.routeservice.IAppRouterService
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.login_module.LoginManager
import com.dranonor.login_module.bean.UserInfo
import com.dranonor.baselibrary.basemodel.CustomApiResult
import com.dranonor.network_library.api.bean.LoginResultBean
import com.dranonor.network_library.base.BaseResult
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult
import com.zhouyou.http.model.HttpHeaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

class LoginViewModel(
    private val repository: LoginRepository
) : ViewModel() {

    /**
     * Looked up through ARouter once, when the view model is built, and reused by the three page
     * methods at the end.
     */
    val mineRouterService =
        ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService

    /**
     * Carries both states and numbers: "err" when the code request fails, "start" and "end" around
     * the countdown, and the remaining seconds as text in between.
     */
    val verificationCode = MutableLiveData<String>()

    // 登录结果
    val loginResult = MutableLiveData<LoginResultBean>()

    /**
     * 登录或注册
     * @param phoneNumber 手机号
     * @param verificode 验证码
     *
     */
    fun loginOrRegister(phoneNumber: String, verificode: String) {
        // All values are strings, and the map becomes the JSON body, with the phone number under
        // "account" and the SMS code under "userSMS".
        val params = HashMap<String, String>()
        params["appName"] = AppUtils.getAppName()
        params["channelSignId"] = "1"
        params["registerChannelCode"] = BaseApp.buildConfigValue as String
        params["registeredVersion"] = AppUtils.getAppVersionName().toString()
        params["userCode"] = DeviceUtils.getUniqueDeviceId()
        params["userSMS"] = verificode
        params["account"] = phoneNumber
        val jsonObject = JSONObject(params as MutableMap<*, *>)

        // The envelope type CustomApiResult<UserInfo> tells EasyHttp how to parse the response,
        // and only its UserInfo payload reaches the inner callback.
        EasyHttp.post("/mobile/member/loginByPwd").upJson(
            jsonObject.toString()
        )
            .execute(object :
                CallBackProxy<CustomApiResult<UserInfo>, UserInfo>(object :
                    SimpleCallBack<UserInfo>() {
                    override fun onError(e: ApiException) {
                        // If the error has no message, loginResult is not updated and the view
                        // gets no failure result.
                        e.message?.let {
                            loginResult.value = LoginResultBean(false, it)
                        }
                    }

                    override fun onSuccess(userInfo: UserInfo?) {
                        // If the payload is null on success, nothing is posted, so the view sees
                        // neither success nor failure.
                        userInfo?.let {
                            // Must run before the header lines, because the token values below are
                            // read back from LoginManager.
                            LoginManager.updateUserInfo(it)
                            loginResult.value = LoginResultBean(true, "登录成功")
                            val httpHeaders = HttpHeaders()
//                                移除旧的
                            httpHeaders.remove("accessToken")
                            httpHeaders.remove("refreshToken")
                            httpHeaders.remove("userKey")
//                                添加到Header中
                            httpHeaders.put("accessToken", LoginManager.getAccessToken())
                            httpHeaders.put("refreshToken", LoginManager.getRefreshAccessToken())
                            httpHeaders.put("userKey", LoginManager.getUserKey())
                            // Registers the tokens as common headers so that later EasyHttp
                            // requests carry them.
                            EasyHttp.getInstance().addCommonHeaders(httpHeaders)
                            //启动游戏服务
                            (ARouter.getInstance()
                                .build("/app/AppService")
                                .navigation() as IAppRouterService).startGameService()
                        }
                    }

                }) {})
    }

    // 获取验证码
    fun getVerificationCode(phoneNumber: String) {
        EasyHttp.get("/mobile/member/getUserSMS").params("account", phoneNumber)
            .execute(object :
                CallBackProxy<ApiResult<String>, String>(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        // The failure is reported as the fixed word "err", not as the error
                        // message.
                        verificationCode.value = "err"
                    }

                    override fun onSuccess(data: String?) {
                        // The countdown starts only after the server accepts the request.
                        startCountDown()
                    }
                }) {})
    }


    //获取游戏信息
    fun getGamePackageInfo() {
        val mMap = mapOf("appName" to "狸猫街机")
        viewModelScope.launch(Dispatchers.Main) {
            // The repository call runs on the IO dispatcher, and the result is handled back on
            // Main.
            val result = withContext(Dispatchers.IO) {
                repository.getGamePackageInfo(mMap)
            }
            when (result) {
                is BaseResult.Success -> {

                }

                is BaseResult.Error -> {

                }
            }
        }

    }

    //启动倒计时
    fun startCountDown() {
        viewModelScope.launch {
            flow {
                // Emits 61 values, from 60 down to 0, each after a one-second delay, so 60 appears
                // after about one second and 0 after about 61 seconds.
                for (i in 60 downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.onStart {
                // Runs before the first delay, so "start" is seen at once.
                verificationCode.value = "start"
            }
                .onCompletion {
                    // Also runs if the flow is cancelled along with the view model scope, so "end"
                    // can be posted before 0 is reached.
                    verificationCode.value = "end"
                }
                .catch { }
                .collect {
                    verificationCode.value = it.toString()
                }


        }

    }

    //隐私政策页面
    fun toPrivacyProtocolPage() {
        mineRouterService.toPrivacyProtocolPage()
    }

    // 用户协议页面
    fun toUserProtocolPage() {
        mineRouterService.toUserProtocolPage()
    }

    // 免责声明页面
    fun toDisclaimerslPage() {
        mineRouterService.toDisclaimerslPage()
    }
}
