/*
 * Lazily built singleton that turns ApiClientService into a live Retrofit proxy. The proxy uses
 * the custom Gson converter, the RxJava2 call adapter and a client from BaseNetApi, and each call
 * is forwarded to it and returned as an Observable.
 */
package com.dranonor.baselibrary.javahttp;

import com.dranonor.baselibrary.BaseApp;
import com.dranonor.baselibrary.javahttp.converter.MyGsonConverterFactory;

import io.reactivex.Observable;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AppNetApi extends BaseNetApi {

    private ApiClientService mApiClientService;

    private static volatile AppNetApi instance = null;

    public static AppNetApi getInstanse() {
        // This is double-checked locking: the volatile field and the second null test inside the
        // lock keep two threads from each creating an instance.
        if (instance == null) {
            synchronized (AppNetApi.class) {
                if (instance == null) {
                    instance = new AppNetApi();
                }
            }
        }
        return instance;
    }

    public AppNetApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetConstant.getBaseUrl())
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClientBuilder(BaseApp.Companion.getContext()).build()).build();
        // Installs a process-wide default cookie handler that accepts all cookies, and each new
        // construction replaces the previous default.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieManager);
        mApiClientService = retrofit.create(ApiClientService.class);
    }


    public Observable<BaseNetResponse<String>> GetIndexData() {
        return mApiClientService.GetIndexData();
    }

}
