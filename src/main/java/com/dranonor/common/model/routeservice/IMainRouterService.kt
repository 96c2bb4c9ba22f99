/*
 * ARouter provider: check game setup and installs, install path, saving game JSON.
 */
package com.dranonor.common.model.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IMainRouterService : IProvider {
    fun checkGameRunEnvironment(rawResourceID: Int)
    fun checkInstallGames()

    fun getInstallationDIRPath(): String
    fun saveGameInfo(gameInfoJson: String)
    /**
     * Empty default, so implementers may skip init.
     */
    override fun init(context: Context?) {
    }
}
