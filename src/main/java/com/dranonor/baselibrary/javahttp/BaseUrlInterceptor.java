/*
 * OkHttp interceptor that strips every "domain" header from the outgoing request. Unless one of
 * them equals "fixed", it points the request at the scheme, host and port of the base domain saved
 * in preferences under "basedomain", keeping the path and query.
 */
package com.dranonor.baselibrary.javahttp;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        List<String> listHead = request.headers("domain");
        Request.Builder builder = request.newBuilder();
        // The header is removed before either branch, so the marker never reaches the server.
        builder.removeHeader("domain");
        boolean hasFixed = false;
        for (int i = 0; i < listHead.size(); i++) {
            if (listHead.get(i).equals("fixed")) {
                hasFixed = true;
            }
        }
        String baseDomain = SPStaticUtils.getString("basedomain", "https://api.example/");
        // For example, mobile/indexModular/data keeps its path but goes to the stored domain's
        // host and port, while a stored empty string leaves the URL unchanged.
        if (!TextUtils.isEmpty(baseDomain) && !hasFixed) {
            HttpUrl newBaseUrl = HttpUrl.parse(baseDomain);
            HttpUrl newUrl = oldUrl.newBuilder()    // 重建新的HttpUrl 修改需要修改的url部分
                    .scheme(newBaseUrl.scheme())    // 更换网络协议
                    .host(newBaseUrl.host())        // 更换主机名
                    .port(newBaseUrl.port())        // 更换端口
                    .build();
            Request newRequest = builder
                    .url(newUrl)
                    .build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(builder.build());
        }
    }
}
