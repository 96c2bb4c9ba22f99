/*
 * Manages the signed-in member record that SpSettings persists, and calls the member endpoints
 * through EasyHttp. loginByUserCode signs in with the device id, stores the returned UserInfo and
 * installs its tokens as common request headers. Every change this object makes to the stored
 * record goes through updateUserInfo, which persists it, posts RefreshUserinfo and reschedules the
 * VIP-expiry job. Member refreshes merge new member info through updateUserInfoMember, which only
 * works once a record exists. Error code 40118 triggers logOut, which clears the record and signs
 * in again by device code.
 */
package com.dranonor.login_module

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.basemodel.CustomApiResult
import com.dranonor.common.model.Event.RefreshUserinfo
import com.dranonor.common.model.Event.WatchAdGotFreeVip
import com.dranonor.login_module.bean.UserInfo
import com.dranonor.login_module.util.SpSettings
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpHeaders
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object LoginManager {
    /**
     * A stored record only counts as logged in when memberInfo.userAccount is non-null, so a
     * record from a device-code login that lacks an account still returns false.
     */
    fun isLogined(): Boolean {
        val userInfo = getUserInfo()
        userInfo?.apply {
            return this.memberInfo?.userAccount != null
        }
        return false
    }

    /**
     * These are the status values handed to checkVip's callback; EXCEPTTION means the request
     * itself failed.
     */
    const val IS_VIP = 1
    const val NOT_VIP = 2
    const val EXCEPTTION = 3
    /**
     * This has the same value as the literal that getChannelSignId returns.
     */
    const val CHANNEL_SIGN_ID = 1

    fun loginByUserCode() {
        val map = mutableMapOf<String, String>()
        map["appName"] = AppUtils.getAppName()
        map["registerChannelCode"] = BaseApp.buildConfigValue as String
        map["registeredVersion"] = AppUtils.getAppVersionName().toString()
        map["channelSignId"] = getChannelSignId().toString()
        map["userCode"] = getUserCode()
        val json = JSONObject(map)
        EasyHttp.post("/mobile/member/loginByUserCode")
            .upJson(json.toString())
            .execute(object :
                CallBackProxy<CustomApiResult<UserInfo>, UserInfo>(object :
                    SimpleCallBack<UserInfo>() {

                    // A null body leaves the stored record and the headers unchanged.
                    override fun onSuccess(data: UserInfo?) {
                        data?.let {

                            updateUserInfo(it)
                            val headers = HttpHeaders()
                            headers.remove("accessToken")
                            headers.remove("refreshToken")
                            headers.remove("userKey")
                            // updateUserInfo has already run, so these getters read the tokens
                            // that were just stored.
                            headers.put("accessToken", getAccessToken())
                            headers.put("refreshToken", getRefreshAccessToken())
                            headers.put("userKey", getUserKey())
                            // The headers are registered as common headers, so later EasyHttp
                            // requests carry the new tokens.
                            EasyHttp.getInstance().addCommonHeaders(headers)
                            XLog.i("设备码登录:${GsonUtils.toJson(data)}")
                        }

                    }

                    // Failures are ignored, and the previous record stays in place.
                    override fun onError(e: ApiException) {
                    }

                }) {})
    }

    fun getUserInfoByPhonenum() {
        val map = mutableMapOf<String, String>()
        map["account"] = getPhoneNum()
        map["userCode"] = getUserCode()
        val json = JSONObject(map)
        EasyHttp.post("/mobile/member/info")
            .upJson(json.toString())
            .execute(object :
                CallBackProxy<CustomApiResult<UserInfo.MemberInfoBean>, UserInfo.MemberInfoBean>(
                    object : SimpleCallBack<UserInfo.MemberInfoBean>() {

                        override fun onSuccess(data: UserInfo.MemberInfoBean?) {
                            data?.let {
                                updateUserInfoMember(it)
                            }
                        }

                        // Code 40118 is treated as an expired login: the user is told, and logOut
                        // resets to a device-code session.
                        override fun onError(e: ApiException) {
                            //token过期
                            if (e.code == 40118) {
                                ToastUtils.showLong("登录过期，请重新登录")
                                logOut()
                            }
                        }

                    }) {})
    }

    /**
     * updateUserInfo(null) cannot cancel the expiry job, because alarmVipBecomeDue does nothing
     * when there is no close time, so the job is cancelled explicitly here. The app then signs in
     * again anonymously.
     */
    fun logOut() {
        updateUserInfo(null)
        alarmVipBecomeDue?.cancel()
        loginByUserCode()
    }

    fun getUserCode(): String {
        return DeviceUtils.getUniqueDeviceId()
    }

    /**
     * This takes the first six characters of the device id and throws
     * StringIndexOutOfBoundsException if the id is shorter.
     */
    fun getAccount(): String {
        return getUserCode().substring(0, 6)
    }

    fun getChannelSignId(): Int {
        return 1
    }

    /**
     * Returns an empty string when there is no record or no account.
     */
    fun getPhoneNum(): String {
        return getUserInfo()?.memberInfo?.userAccount ?: ""
    }

    /**
     * Any non-zero flag means VIP, and a missing flag counts as 0.
     */
    fun isVip(): Boolean {
        return (getUserInfo()?.memberInfo?.isVip ?: 0) != 0
    }

    /**
     * Asks the server instead of the cache and does not update the stored record. Without a login
     * it reports NOT_VIP and makes no request. A success with a null body never invokes opt.
     */
    fun checkVip(opt: (status: Int) -> Unit) {
        if (!isLogined()) {
            opt(NOT_VIP)
            return
        }
        val map = mutableMapOf<String, String>()
        map["account"] = getPhoneNum()
        map["userCode"] = getUserCode()
        val json = JSONObject(map)
        EasyHttp.post("/mobile/member/info")
            .upJson(json.toString())
            .execute(object :
                CallBackProxy<CustomApiResult<UserInfo.MemberInfoBean>, UserInfo.MemberInfoBean>(
                    object : SimpleCallBack<UserInfo.MemberInfoBean>() {
                        override fun onError(e: ApiException) {
                            opt(EXCEPTTION)
                        }

                        override fun onSuccess(data: UserInfo.MemberInfoBean?) {
                            data?.let {
                                opt(if (it.isVip == 0) NOT_VIP else IS_VIP)
                            }
                        }

                    }) {})
    }

    fun getVipCloseTime(): String {
        return getUserInfo()?.memberInfo?.vipCloseTime ?: ""
    }

    /**
     * The prefix is joined with no separator, so token "abc" gives "Bearerabc".
     */
    fun getAccessToken(): String {
        return "Bearer" + getUserInfo()?.accessToken
    }

    fun getRefreshAccessToken(): String {
        return "Bearer" + getUserInfo()?.refreshToken
    }

    fun getUserKey(): String? {
        return getUserInfo()?.userKey
    }

    /**
     * Returns -1 when there is no record or member info.
     */
    fun getId(): Int {
        return getUserInfo()?.memberInfo?.id ?: -1
    }

    fun getUserInfoToJson(): String? {
        return getUserInfo()?.let {
            GsonUtils.toJson(it)
        }
    }

    /**
     * Reads from SpSettings on every call; nothing is cached in this object.
     */
    fun getUserInfo(): UserInfo? {
        return SpSettings.loginUserInfo
    }

    /**
     * The record is persisted before the event is posted, so subscribers that call getUserInfo see
     * the new record.
     */
    fun updateUserInfo(userInfo: UserInfo?) {
        SpSettings.loginUserInfo = userInfo
        EventBus.getDefault().post(RefreshUserinfo())
        alarmVipBecomeDue(userInfo)
    }

    /**
     * Holds the pending expiry job so that a reschedule or logOut can cancel it.
     */
    var alarmVipBecomeDue: Job? = null

    // Refreshes the member info shortly after the VIP close time has passed
    fun alarmVipBecomeDue(userInfo: UserInfo?) {
        val vipCloseTime = userInfo?.memberInfo?.vipCloseTime
        vipCloseTime?.apply {
            XLog.i("会员到期时间：$this")
            val string2Millis = TimeUtils.string2Millis(this)
            // This gives the close time minus the current time in milliseconds. A close time 60000
            // ms away yields 60000, and the job then waits 70000 ms.
            val timeSpan = TimeUtils.getTimeSpan(
                string2Millis,
                System.currentTimeMillis(),
                TimeConstants.MSEC
            )

            // Any earlier job is cancelled first, so at most one stays pending. If the close time
            // has already passed, none is scheduled.
            alarmVipBecomeDue?.cancel()
            if (timeSpan > 0) {
                alarmVipBecomeDue = GlobalScope.launch {
                    delay(timeSpan + 10000)
                    // The refresh goes back through updateUserInfo and calls this method again. A
                    // close time that is already past gives timeSpan ≤ 0, so nothing is
                    // rescheduled and no loop forms.
                    LoginManager.getUserInfoByPhonenum()
                    ToastUtils.showLong("您的会员已到期")
                }
            }
        }
    }

    /**
     * Does nothing when no record is stored. Otherwise it replaces memberInfo on the stored object
     * and saves it again, which fires the event and reschedules the alarm.
     */
    fun updateUserInfoMember(memberInfoBean: UserInfo.MemberInfoBean) {
        val userInfo = getUserInfo()
        userInfo?.apply {
            this.memberInfo = memberInfoBean
            updateUserInfo(this)
        }
    }


    /**
     * Asks the server to grant VIP time for the given game and click position, then merges the
     * returned member info.
     */
    fun addUserVipTime(gameNme: String, clickPosition: String) {
        EasyHttp.get("/mobile/memeber/addUserVip")
            .params("gameName",gameNme)
            .params("clickPosition", clickPosition)
            .execute(object : CallBackProxy<CustomApiResult<UserInfo.MemberInfoBean>, UserInfo.MemberInfoBean>(
                    object : SimpleCallBack<UserInfo.MemberInfoBean>() {

                        override fun onSuccess(memberInfo: UserInfo.MemberInfoBean?) {
                            memberInfo?.let {
                                updateUserInfoMember(it)
                                val vipCloseTime = it.vipCloseTime
                                if(vipCloseTime!=null) {
                                    // Subscribers receive the new close time together with the
                                    // position that triggered the grant.
                                    EventBus.getDefault().post(WatchAdGotFreeVip(vipCloseTime, clickPosition))
                                }
                            }
                        }

                        override fun onError(e: ApiException) {
                            //token过期
                            if (e.code == 40118) {
                                ToastUtils.showLong("登录过期，请重新登录")
                                logOut()
                            }
                            // The daily limit is recognised only by matching the error message
                            // text. Today's date is stored as yyyy/MM/dd in freeVipTimesDay.
                            if (e.message== "观看次数已达上限"){
                                ToastUtils.showLong("观看次数已达上限")
                                SpSettings.freeVipTimesDay = TimeUtils.date2String(TimeUtils.getNowDate(),"yyyy/MM/dd")
                            }

                        }

                    }) {})
    }

    /**
     * Does nothing without a login. The stored record is not cleared here, and a success with a
     * null body shows nothing.
     */
    fun accountCancel() {
       if (!isLogined()) return
        val map = mutableMapOf<String, String>()
        map["account"] = getPhoneNum()
        val json = JSONObject(map)
        EasyHttp.post("/mobile/memeber/updateUserStatus")
            .upJson(json.toString())
            .execute(object :
                CallBackProxy<CustomApiResult<Boolean>, Boolean>(
                    object : SimpleCallBack<Boolean>() {

                        override fun onSuccess(data: Boolean?) {
                            data?.let {
                                ToastUtils.showLong("注销成功")
                            }
                        }

                        override fun onError(e: ApiException) {
                            ToastUtils.showLong("注销成功")
                        }

                    }) {})
    }
}
