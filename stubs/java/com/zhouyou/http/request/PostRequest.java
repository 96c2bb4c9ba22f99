// Stand-in for RxEasyHttp's PostRequest: the upJson text as an application/json body (common params
// then go in the query string), else common and own params as a form body.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request build(HttpUrl url, Map<String, String> commonParams) {
        if (json != null) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> p : commonParams.entrySet()) {
                query.addQueryParameter(p.getKey(), p.getValue());
            }
            return new Request.Builder().url(query.build()).post(RequestBody.create(JSON, json)).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : commonParams.entrySet()) {
            form.add(p.getKey(), p.getValue());
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            form.add(p.getKey(), p.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
