/*
 * ARouter provider contract for the account: login state, access and refresh tokens, VIP status
 * and its daily free uses, fetching and updating user info, logout and cancellation.
 */
package com.dranonor.common.model.routeservice

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginRouterService : IProvider {

    fun getAccount(): String
    fun getPhoneNum(): String
    fun isLogined(): Boolean
    /**
     * Only a flag; getVipCloseTime gives the end time as a String.
     */
    fun isVip(): Boolean
    fun getVipCloseTime(): String
    fun getAccessToken(): String
    fun getRefreshAccessToken(): String
    fun getId(): Int
    /**
     * Returns Unit, so refreshed info has to be read afterwards through the getters.
     */
    fun updateInfoFromNet()
    fun logOut()

    /**
     * Unlike the other String getters here, this one may return null.
     */
    fun getUserKey(): String?
    fun getUserCode(): String //分配的编号
    fun getChannelSignId(): Int
    fun loginByUserCode()


    /**
     * 按手机号获取用户信息
     */
    fun getUserInfoByPhonenum()

    /**
     * 修改用户信息
     */
    fun updateUserInfo(userInfo: String)

    /**
     * 当前用户个人信息
     */
    fun getUserInfoToJson(): String?

    /**
     * 账号注销接口
     */
    fun accountCancel()

    /**
     * 获取每日免费使用助手的次数
     */
    fun getFreeVipTimesDay(): String?

    /**
     * 设置每日免费使用助手的次数
     */
    fun setFreeVipTimesDay(day: String)

    /**
     * 是否有今天有免费使用助手的次数
     */
    fun hasFreeVipTimes(): Boolean

    /**
     * 传入点击使用助手的执行，使用回调判断是否是vip是否可以弹出框
     */
    fun checkVip(opt: (Int) -> Unit)

    /**
     * 免登录开通vip时长
     * @param gameNme  游戏名称
     * @param clickPosition 点击位置
     */
    fun addVipTime(gameNme: String, clickPosition: String)
}
