/*
 * Exposes the login module to other modules through ARouter: the class is registered under a route
 * path and implements the shared ILoginRouterService contract, so outside callers reach login
 * state without touching LoginManager or SpSettings. Most methods forward straight to
 * LoginManager, while the free-VIP day is read and written through SpSettings. updateUserInfo
 * turns a JSON string back into a UserInfo before handing it on.
 */
package com.dranonor.login_module.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.login_module.LoginManager
import com.dranonor.login_module.bean.UserInfo
import com.dranonor.login_module.util.SpSettings

/**
 * ARouter builds its routing table from this path, so other modules look the service up by this
 * string; changing it breaks callers that still use the old path.
 */
@Route(path = "/login/LoginService")
class LoginRouterService : ILoginRouterService {
    override fun init(context: Context?) {
    }

    override fun loginByUserCode() {
        LoginManager.loginByUserCode()
    }

    override fun addVipTime(gameNme: String, clickPosition: String) {
        LoginManager.addUserVipTime(gameNme, clickPosition)
    }

    override fun getAccount(): String {
        return LoginManager.getAccount()
    }

    override fun getPhoneNum(): String {
        return LoginManager.getPhoneNum()
    }

    override fun isLogined(): Boolean {
        return LoginManager.isLogined()
    }

    override fun isVip(): Boolean {
        return LoginManager.isVip()
    }

    override fun checkVip(opt: (Int) -> Unit) {
        LoginManager.checkVip(opt)
    }

    override fun getVipCloseTime(): String {
        return LoginManager.getVipCloseTime()
    }

    override fun getAccessToken(): String {
        return LoginManager.getAccessToken()
    }

    override fun getRefreshAccessToken(): String {
        return LoginManager.getRefreshAccessToken()
    }

    override fun getUserCode(): String {
        return LoginManager.getUserCode()
    }

    override fun getUserKey(): String? {
        return LoginManager.getUserKey()
    }

    override fun logOut() {
        return LoginManager.logOut()
    }

    override fun getId(): Int {
        return LoginManager.getId()
    }

    override fun getUserInfoByPhonenum() {
        LoginManager.getUserInfoByPhonenum()
    }

    override fun getUserInfoToJson(): String? {
        return LoginManager.getUserInfoToJson()
    }

    override fun updateUserInfo(userInfo: String) {
        // UserInfo belongs to this module, so the shared interface carries it as JSON, which Gson
        // parses back before it reaches LoginManager.
        LoginManager.updateUserInfo(GsonUtils.fromJson(userInfo, UserInfo::class.java))
    }

    override fun updateInfoFromNet() {
        // Identical to getUserInfoByPhonenum: both forward to the same LoginManager call.
        LoginManager.getUserInfoByPhonenum()
    }

    override fun setFreeVipTimesDay(day: String) {
        // The string is stored as given, with no reformatting, so callers must pass today's date
        // as yyyy/MM/dd for hasFreeVipTimes to recognise it.
        SpSettings.freeVipTimesDay = day
    }

    override fun getFreeVipTimesDay(): String {
        return SpSettings.freeVipTimesDay
    }

    override fun hasFreeVipTimes(): Boolean {
        // A day that was never set reads as an empty string, which never matches, so the free use
        // is reported as available; once today's date is saved this returns false until the date
        // changes.
        return getFreeVipTimesDay() != TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy/MM/dd")
    }

    override fun getChannelSignId(): Int {
        return 1
    }

    override fun accountCancel() {
        LoginManager.accountCancel()
    }
}
