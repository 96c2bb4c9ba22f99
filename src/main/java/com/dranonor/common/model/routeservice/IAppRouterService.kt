/*
 * ARouter provider: stop a thread, report main flavor, start the game service.
 */
package com.dranonor.common.model.routeservice

import com.alibaba.android.arouter.facade.template.IProvider

interface IAppRouterService : IProvider {

    fun stopThread()

    fun isMainFlavor(): Boolean

    /**
     * 启动游戏服务
     */
    fun startGameService()

}
