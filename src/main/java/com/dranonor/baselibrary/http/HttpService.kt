/*
 * Retrofit API whose streaming GET downloads the response body of any URL.
 */
package com.dranonor.baselibrary.http

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HttpService {

    @Streaming
    @GET
    suspend fun downFile(@Url url: String): ResponseBody


}
