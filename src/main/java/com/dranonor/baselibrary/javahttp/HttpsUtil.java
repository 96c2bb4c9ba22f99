/*
 * Supplies TLS pieces for an HTTP client and wraps JSON strings in OkHttp request bodies. The SSL
 * socket factory is built on the platform's default trust managers, and the hostname verifier
 * defers to the platform default. Each is created on first request and then cached in a static
 * field. All working members are static, and the singleton returned by get() holds no state.
 */
package com.dranonor.baselibrary.javahttp;

import android.util.Log;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpsUtil {

    private static TrustManager[] trustManagers;
    private static SSLSocketFactory sslSocketFactory;
    private static HostnameVerifier hostnameVerifier;

    public synchronized static HttpsUtil get() {
        return HttpsUtil.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpsUtil INSTANCE = new HttpsUtil();
    }

    private HttpsUtil() {

    }

    public static SSLSocketFactory getMySSLSocketFactory(){
        // Built on the first call and cached for later calls; a setup failure reaches the caller
        // as a RuntimeException from getSSLSocketFactory.
        if (sslSocketFactory == null)
            sslSocketFactory = getSSLSocketFactory();
        return sslSocketFactory;
    }

    /**
     * SSL配置
     */
    private static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // A null key manager array means the client presents no certificate of its own, and
            // the trust managers alone decide which server chains are accepted.
            sc.init(null, getMyTrustManager(), new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static TrustManager[] getMyTrustManager() {
        if (trustManagers == null) {
            trustManagers = getTrustManager();
        }
        return trustManagers;
    }

    /**
     * 证书信任管理器（用于https请求）
     */
    private static TrustManager[] getTrustManager() {
        try {
            // Platform default trust store
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore loads the platform's default trusted certificates.
            factory.init((KeyStore) null);
            trustManagers = factory.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return trustManagers;
    }

    public static HostnameVerifier getMyHostNameVerifier(){
        if (hostnameVerifier == null)
            hostnameVerifier = getHostnameVerifier();
        return hostnameVerifier;
    }

    private static HostnameVerifier getHostnameVerifier(){
        hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // The default verifier is looked up on every call, so a change to
                // HttpsURLConnection's default verifier takes effect here.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
        return hostnameVerifier;
    }

    public static RequestBody getRequestBody(String request) {
        Log.d("Bi-http", "log:RequestBody:"+request);
        // The string is logged, then sent unchanged as the body with content type
        // application/json.
        return RequestBody.create(MediaType.parse("application/json"), request);
    }

}
