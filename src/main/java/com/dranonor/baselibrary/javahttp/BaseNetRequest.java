/*
 * Base for request objects that carry a sign value, sent as a multipart form part, and compute it
 * from the request parameters. It also records the fixed header parameters per request URL in one
 * static map shared by all requests.
 */
package com.dranonor.baselibrary.javahttp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseNetRequest {
    private String sign;
    /**
     * Keys are the URLs that EnumReqUrlMap maps from request class names, and a later request for
     * the same URL overwrites the entry.
     */
    public static ConcurrentHashMap<String, Map<String, String>> mHeaderParams = new ConcurrentHashMap<>();

    public RequestBody getSign() {
        return createRequestBody(sign);
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public abstract String getRequestClassName();

    /**
     * 生成签名：合并固定头参数和token参数，按key排序拼接后取md5
     */
    public String generateSign(Map<String, String> params) {
        Map<String, String> fixedParams = NetworkHelper.getFixedHeaderParams();
        EnumReqUrlMap enumReqUrlMap = EnumReqUrlMap.convert(getRequestClassName());
        if (enumReqUrlMap != null) {
            mHeaderParams.put(enumReqUrlMap.getUrl(), fixedParams);
        }
        // The merge writes into the caller's map. Token params overwrite fixed params, which
        // overwrite caller entries with the same key.
        params.putAll(fixedParams);
        params.putAll(NetworkHelper.getTokenParams());
        List<EntityParams> entityParams = new ArrayList<>();
        for (String key : params.keySet()) {
            entityParams.add(new EntityParams(key, params.get(key)));
        }
        // Order comes from EntityParams' own comparison. Pairs then join as "k1=v1&k2=v2": each
        // pair is prefixed with "&" and the leading one is removed.
        Collections.sort(entityParams);
        StringBuffer stringBuffer = new StringBuffer();
        for (EntityParams entityParams1 : entityParams) {
            stringBuffer.append("&").append(entityParams1.getKey()).append("=").append(entityParams1.getValue());
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(0);
        }
        return EncryptUtil.md5Encrypt(stringBuffer.toString());
    }

    protected RequestBody createRequestBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }
}
