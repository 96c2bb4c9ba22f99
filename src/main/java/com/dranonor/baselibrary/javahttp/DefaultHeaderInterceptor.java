/*
 * Adds identification, signing and token headers to each outgoing OkHttp request, then passes the
 * rebuilt request down the chain. A random nonce and the current time feed both their own headers
 * and the sign checksum, so the server can check them against each other. The tokens come from
 * saved preferences.
 */
package com.dranonor.baselibrary.javahttp;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The chain's request cannot be changed in place, so newBuilder copies it and headers are
        // added to the copy.
        Request originalRequset = chain.request();
        Request.Builder requestBuilder = originalRequset.newBuilder();
        try {
            // The nonce (0 to 999998) and the timestamp are taken once, so the nonce, timestamp
            // and sign headers all carry the same values.
            int nonceTmp = new Random().nextInt(999999);
            long timeStampTmp = System.currentTimeMillis();
            requestBuilder.addHeader("appid", "YOUR_APP_ID");
            requestBuilder.addHeader("nonce", nonceTmp + "");
            requestBuilder.addHeader("timestamp", timeStampTmp + "");
            requestBuilder.addHeader("channelSign", "测试渠道");
            // The app name is URL-encoded as UTF-8, so non-ASCII characters travel as percent
            // escapes.
            requestBuilder.addHeader("appName", URLEncoder.encode(AppUtils.getAppName(), "UTF-8"));
            requestBuilder.addHeader("versionCode", AppUtils.getAppVersionCode() + "");
            requestBuilder.addHeader("userCode",DeviceUtils.getUniqueDeviceId());
            //签署的逻辑
            requestBuilder.addHeader("sign",CheckSumBuilder.getCheckSum("YOUR_APP_ID",nonceTmp + "",timeStampTmp + ""));
            //获取Token
            requestBuilder.addHeader("accessToken","Bearer" + SPStaticUtils.getString("accessToken","test"));
            // When no token is stored, the default "test" is used, giving a value of "Bearertest".
            requestBuilder.addHeader("refreshToken","Bearer" + SPStaticUtils.getString("refreshToken","test"));
        } catch (NoSuchAlgorithmException e) {
            // If the checksum algorithm is unavailable, the headers added before the failure stay
            // and the request still proceeds.
            e.printStackTrace();
        }
        return chain.proceed(requestBuilder.build());
    }
}
