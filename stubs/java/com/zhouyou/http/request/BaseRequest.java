// Stand-in for RxEasyHttp's request base: URL, params and execution over OkHttp. The call runs on
// OkHttp's threads; the callback runs on the main thread. The answer is read as the envelope type
// (CallBackProxy's first type argument, else ApiResult): isOk() gives onSuccess(data converted to
// the data type; a String data type gets the whole answer text, as RxEasyHttp gives it), else
// onError(ApiException(code, msg)).
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();

    private final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    // Flags for token/time-stamp interceptors; InitEasyHttp installs none, so they change nothing.
    public R accessToken(boolean accessToken) {
        return (R) this;
    }

    public R timeStamp(boolean timeStamp) {
        return (R) this;
    }

    /**
     * Returns nothing in this stub, so a started request cannot be cancelled. RxEasyHttp's execute
     * returns a Disposable, and disposing it cancels the request.
     */
    public <T> void execute(SimpleCallBack<T> callBack) {
        Type dataType = typeArgument(callBack.getClass(), SimpleCallBack.class, 0);
        send(ApiResult.class, dataType, callBack);
    }

    public <T> void execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        Type resultType = typeArgument(proxy.getClass(), CallBackProxy.class, 0);
        Type dataType = typeArgument(proxy.getClass(), CallBackProxy.class, 1);
        SimpleCallBack<? super T> callBack = proxy.getCallBack();
        if (dataType == null) {
            dataType = typeArgument(callBack.getClass(), SimpleCallBack.class, 0);
        }
        send(resultType == null ? ApiResult.class : rawClass(resultType), dataType, callBack);
    }

    /** The request with the common headers; common and own params are placed by the subclass. */
    protected abstract Request build(HttpUrl url, Map<String, String> commonParams);

    private <T> void send(Class<?> resultClass, Type dataType, SimpleCallBack<? super T> callBack) {
        EasyHttp http = EasyHttp.getInstance();
        Request request;
        try {
            HttpUrl httpUrl = HttpUrl.get(join(http.getBaseUrl(), url));
            Request.Builder builder = build(httpUrl, http.getCommonParams().urlParamsMap).newBuilder();
            for (Map.Entry<String, String> header : http.getCommonHeaders().headersMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            deliverError(callBack, new ApiException(ApiException.REQUEST_ERROR, e.getMessage()));
            return;
        }
        http.getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retries < http.getRetryCount()) {
                    retries++;
                    try {
                        Thread.sleep(http.getRetryDelay(retries));
                        call.clone().enqueue(this);
                        return;
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                deliverError(callBack, new ApiException(ApiException.NETWORK_ERROR, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        deliverError(callBack, new ApiException(r.code(), r.message()));
                        return;
                    }
                    String body = r.body() == null ? "" : r.body().string();
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    JsonElement data = json.remove("data");
                    ApiResult<T> result = (ApiResult<T>) GSON.fromJson(json, resultClass);
                    result.setData(dataType == String.class ? (T) body : convert(data, dataType));
                    if (result.isOk()) {
                        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(result.getData()));
                    } else {
                        deliverError(callBack, new ApiException(result.getCode(), result.getMsg()));
                    }
                } catch (IOException e) {
                    deliverError(callBack, new ApiException(ApiException.NETWORK_ERROR, e.getMessage()));
                } catch (RuntimeException e) {
                    deliverError(callBack, new ApiException(ApiException.PARSE_ERROR, e.getMessage()));
                }
            }
        });
    }

    private static void deliverError(SimpleCallBack<?> callBack, ApiException e) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onError(e));
    }

    private static <T> T convert(JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(data, type == null ? Object.class : type);
    }

    /** An absolute URL is kept; a path is joined to the base URL with exactly one slash. */
    private static String join(String baseUrl, String path) {
        if (path.startsWith("http://") || path.startsWith("https://") || baseUrl == null) {
            return path;
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return base + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The concrete {@code index}-th type argument {@code type} gives to {@code generic}, or null. */
    private static Type typeArgument(Class<?> type, Class<?> generic, int index) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == generic) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[index];
                return argument instanceof Class || argument instanceof ParameterizedType ? argument : null;
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        return type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
