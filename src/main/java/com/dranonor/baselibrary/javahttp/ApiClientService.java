/*
 * Retrofit interface with one GET call; its "domain" header is not "fixed", so BaseUrlInterceptor
 * may rewrite the host.
 */
package com.dranonor.baselibrary.javahttp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ApiClientService {

    @Headers("domain:changes")
    @GET("mobile/indexModular/data")
    Observable<BaseNetResponse<String>> GetIndexData();

}
