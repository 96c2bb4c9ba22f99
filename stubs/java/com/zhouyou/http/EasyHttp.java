// Stand-in for RxEasyHttp's EasyHttp: the global HTTP set-up (base URL, timeouts, retries, host-name
// verifier, common headers and params) and the GET/POST entry points, over OkHttp.
package com.zhouyou.http;

import android.content.Context;
import android.util.Log;

import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Context context;

    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private String baseUrl;
    private long readTimeOut = 60_000, writeTimeOut = 60_000, connectTimeout = 60_000;
    private int retryCount, retryDelay, retryIncreaseDelay;
    private HostnameVerifier hostnameVerifier;
    private boolean debug;
    private String debugTag = "RxEasyHttp";
    private OkHttpClient client;

    private EasyHttp() {
    }

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized EasyHttp debug(String tag, boolean isDebug) {
        debugTag = tag;
        debug = isDebug;
        HttpLog.setDebug(tag, isDebug);
        client = null;
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long millis) {
        readTimeOut = millis;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long millis) {
        writeTimeOut = millis;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    /** Times a request is sent again after a network failure. */
    public synchronized EasyHttp setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public synchronized EasyHttp setRetryDelay(int millis) {
        retryDelay = millis;
        return this;
    }

    /** Added to the retry delay for each further retry. */
    public synchronized EasyHttp setRetryIncreaseDelay(int millis) {
        retryIncreaseDelay = millis;
        return this;
    }

    public synchronized EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    // No request here asks for a cache mode, so the cache settings are accepted and unused.
    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        return this;
    }

    /**
     * maxSize is dropped here, while RxEasyHttp uses it as the size limit of its disk cache.
     */
    public EasyHttp setCacheMaxSize(long maxSize) {
        return this;
    }

    /**
     * The version is dropped here, while in RxEasyHttp a changed cache version makes the entries
     * cached under the old one unusable.
     */
    public EasyHttp setCacheVersion(int version) {
        return this;
    }

    public synchronized EasyHttp setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
        client = null;
        return this;
    }

    /** Merges the given headers into the common ones; a key given again replaces the old value. */
    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public synchronized EasyHttp addCommonParams(HttpParams params) {
        commonParams.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        copy.headersMap.putAll(commonHeaders.headersMap);
        return copy;
    }

    public synchronized HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        copy.urlParamsMap.putAll(commonParams.urlParamsMap);
        return copy;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    /** Delay before retry number {@code attempt} (1-based). */
    public synchronized long getRetryDelay(int attempt) {
        return retryDelay + (long) (attempt - 1) * retryIncreaseDelay;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier);
            }
            if (debug) {
                String tag = debugTag;
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d(tag, message));
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            client = builder.build();
        }
        return client;
    }
}
