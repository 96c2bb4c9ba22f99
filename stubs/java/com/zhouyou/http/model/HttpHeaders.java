// Stand-in for RxEasyHttp's HttpHeaders: an ordered header map.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public static final String HEAD_KEY_USER_AGENT = "User-Agent";
    public static final String HEAD_KEY_CONTENT_TYPE = "Content-Type";

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /** Kotlin's {@code headers[key] = value}. */
    public void set(String key, String value) {
        put(key, value);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }
}
