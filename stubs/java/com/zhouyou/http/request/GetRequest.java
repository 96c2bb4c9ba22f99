// Stand-in for RxEasyHttp's GetRequest: common params, then the request's own, in the query string.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(HttpUrl url, Map<String, String> commonParams) {
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, String> p : commonParams.entrySet()) {
            query.addQueryParameter(p.getKey(), p.getValue());
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            query.addQueryParameter(p.getKey(), p.getValue());
        }
        return new Request.Builder().url(query.build()).get().build();
    }
}
