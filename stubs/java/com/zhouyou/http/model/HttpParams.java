// Stand-in for RxEasyHttp's HttpParams: an ordered parameter map (the common params).
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
}
