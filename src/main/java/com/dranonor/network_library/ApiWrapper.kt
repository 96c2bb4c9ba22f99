/*
 * Exposes the server's game-package info request as a suspend function backed by a Retrofit
 * service. getInstance builds the single wrapper lazily. At that moment the Retrofit base URL is
 * read from EasyHttp and the custom Gson converter is installed. EasyHttp must therefore be
 * configured before the first getInstance call, and later changes to its base URL do not reach
 * this service.
 */
package com.dranonor.network_library

import com.dranonor.baselibrary.javahttp.converter.MyGsonConverterFactory
import com.dranonor.common.model.api.WebApi
import com.dranonor.common.model.bean.GameInfo
import com.dranonor.network_library.base.BaseResponse
import com.zhouyou.http.EasyHttp
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The Retrofit API of the app's server, on the base URL EasyHttp was set up with.
 */
class ApiWrapper private constructor() {
    /**
     * Retrofit generates the implementation; each map entry becomes a query parameter of the GET
     * request.
     */
    private interface Api {
        @GET(WebApi.GET_GAME_PACKAGE_INFO)
        suspend fun getGamePackageInfo(@QueryMap params: Map<String, String>): BaseResponse<GameInfo>
    }

    /**
     * Built once, when the instance is constructed.
     */
    private val api: Api = Retrofit.Builder()
        .baseUrl(EasyHttp.getInstance().baseUrl)
        .addConverterFactory(MyGsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    suspend fun getGamePackageInfo(params: Map<String, String>): BaseResponse<GameInfo> =
        api.getGamePackageInfo(params)

    companion object {
        @Volatile
        private var instance: ApiWrapper? = null

        // Double-checked locking: the volatile read skips the lock once instance is set. The
        // second check inside synchronized stops two racing threads from building two wrappers.
        fun getInstance(): ApiWrapper =
            instance ?: synchronized(this) { instance ?: ApiWrapper().also { instance = it } }
    }
}
