/*
 * Retrofit asks this factory for converters by declared type. Responses are read as JSON streams
 * into that type. Request values are written as JSON bodies. One Gson instance is shared by every
 * converter it creates.
 */
package com.dranonor.baselibrary.javahttp.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the Retrofit APIs: JSON bodies in and out.
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The body is closed in finally, so it is released even when parsing throws.
        return body -> {
            try {
                // TypeToken keeps the full generic type, so a BaseNetResponse<List<X>> target gets
                // X elements.
                return gson.fromJson(body.charStream(), TypeToken.get(type).getType());
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialises with the declared type rather than the runtime class and sends the result
        // with a UTF-8 JSON content type.
        return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value, type));
    }
}
