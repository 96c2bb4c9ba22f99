package com.dranonor.baselibrary.javahttp;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class BaseNetApi {
    /**
     * The client shared by the Retrofit APIs: the host rewrite of BaseUrlInterceptor and a log of
     * each request.
     */
    protected OkHttpClient.Builder getOkHttpClientBuilder(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(logging);
    }
}
