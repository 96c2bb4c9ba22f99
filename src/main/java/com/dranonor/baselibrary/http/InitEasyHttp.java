/*
 * Configures the global EasyHttp client once at startup. init must run first with the Application;
 * then the shared instance gets timeouts, a retry policy, the base URL, a disk cache, common
 * headers and params, and a hostname verifier built from the same base URL.
 */
package com.dranonor.baselibrary.http;

import android.app.Application;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.HttpLog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class InitEasyHttp {

    public static void init(Application app, String baseUrl,HttpHeaders httpHeaders,  HttpParams httpParams, Boolean isDebug) {
        EasyHttp.init(app);//默认初始化在Application中必须调用
        // Each timeout is 1000 * 60 = 60000 ms, and the cache limit is 50 * 1024 * 1024 = 52428800
        // bytes.
        EasyHttp.getInstance()
                .debug("RxEasyHttp", isDebug)//调试日志开关
                .setReadTimeOut(1000 * 60)
                .setWriteTimeOut(1000 * 60)
                .setConnectTimeout(1000 * 60)
                .setRetryCount(3)//默认网络不好自动重试3次
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setBaseUrl(baseUrl)//设置全局URL
                .setCacheDiskConverter(new SerializableDiskConverter())//默认缓存使用序列化转化
                .setCacheMaxSize(50 * 1024 * 1024)//设置缓存大小为50M
                .setCacheVersion(1)
                .setHostnameVerifier(new UnSafeHostnameVerifier(baseUrl))//全局访问规则
                .addCommonHeaders(httpHeaders)//设置全局公共头
                .addCommonParams(httpParams);//设置全局公共参数
    }

    /**
     * 主机名验证
     */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        private String host;

        /**
         * The value passed in is the whole base URL string, so verify later matches hostnames
         * against that text by substring.
         */
        public UnSafeHostnameVerifier(String host) {
            super();
            this.host = host;
            HttpLog.i("###############　UnSafeHostnameVerifier " + host);
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            HttpLog.i("############### verify " + hostname + " " + host);
            // With no base URL, every TLS hostname check fails.
            if (host == null || "".equals(host)) {
                return false;
            }
            // A hostname goes on to the platform's default verifier only if it appears anywhere
            // inside the stored base URL text, so any substring qualifies, not just the exact
            // host.
            if (host.contains(hostname)) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            return false;
        }
    }
}
