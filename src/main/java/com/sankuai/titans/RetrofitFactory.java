/*
 * Builds Retrofit clients for a given base URL that send JSONObject request bodies as UTF-8 JSON
 * and convert every other type with Gson. The call factory and the Gson converter factory live in
 * static fields, are created on first use and are then shared by every client, while each
 * getInstance call still builds a new Retrofit.
 */
package com.sankuai.titans;

import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodies;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ConverterFactory;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONObject;

public final class RetrofitFactory {

    private static CallFactory rawCallFactory;

    private static GsonConverterFactory gsonConverterFactory;

    /**
     * Creates the Gson converter factory once from GsonProvider's shared Gson and reuses it
     * afterwards.
     */
    private static void checkConverterFactory(){
        if (gsonConverterFactory == null) {
            gsonConverterFactory = new GsonConverterFactory(GsonProvider.getInstance().get());
        }
    }

    public static Retrofit getInstance(String baseUrl) {
        if (rawCallFactory == null) {
            rawCallFactory = UrlConnectionCallFactory.create(60 * 1000, 60 * 1000);
        }
        checkConverterFactory();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                // 这是底层transport逻辑
                .callFactory(rawCallFactory)
                // 默认使用urlconnection实现
                .callFactory(UrlConnectionCallFactory.create(60 * 1000, 60 * 1000))
                .addConverterFactory(new ConverterFactory() {
                    @Override
                    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
                        // Only the JSONObject type is handled here; returning null lets the next
                        // registered factory, the Gson one, take every other type, which is why
                        // this factory is added before it.
                        if (type == JSONObject.class) {
                            return new Converter<JSONObject, RequestBody>() {

                                @Override
                                public RequestBody convert(JSONObject value) throws IOException {
                                    String mediaType = "application/json; charset=UTF-8";
                                    // A null JSONObject becomes an empty body with the same JSON
                                    // media type rather than an error.
                                    byte[] bytes = value == null ? new byte[0] : value.toString().getBytes("UTF-8");
                                    return RequestBodies.create(mediaType, bytes);
                                }
                            };
                        }

                        return null;
                    }
                })
                .addConverterFactory(gsonConverterFactory)
                .build();
    }
}
