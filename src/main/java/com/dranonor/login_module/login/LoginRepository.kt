/*
 * Fetches game package info with request parameters from the caller. The public suspend method
 * wraps the private request in safeApiCall under the tag "login", and the request passes the
 * ApiWrapper response to executeResponse with two empty callbacks.
 */
package com.dranonor.login_module.login

import com.dranonor.common.model.bean.GameInfo
import com.dranonor.network_library.ApiWrapper
import com.dranonor.network_library.base.BaseRepository
import com.dranonor.network_library.base.BaseResult

class LoginRepository : BaseRepository() {
    suspend fun getGamePackageInfo(paramsMapParams: Map<String, String>):
            BaseResult<GameInfo> {
        return safeApiCall("login") { requestGetGamePackageInfo(paramsMapParams) }
    }

    private suspend fun requestGetGamePackageInfo(paramsMap: Map<String, String>): BaseResult<GameInfo> {
        val response = ApiWrapper.getInstance().getGamePackageInfo(paramsMap)
        return executeResponse(response, {

        }, {

        })
    }
}
