/*
 * ARouter provider to join a QQ group from an Activity; returns a Boolean.
 */
package com.dranonor.common.model.routeservice

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface IJoinQQGroup : IProvider {
    /**
     * 跳转到加入QQ群
     * @param key 尾部字段
     */
    fun joinQQGroup(key: String,context: Activity): Boolean
}
