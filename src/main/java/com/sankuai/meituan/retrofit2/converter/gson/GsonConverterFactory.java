package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ConverterFactory;
import com.sankuai.meituan.retrofit2.RequestBodyFactory;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads response bodies as JSON into the service method's type, and writes request bodies as JSON
 * in UTF-8, with Gson.
 */
public class GsonConverterFactory extends ConverterFactory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        // Rejected here, so a converter never fails later for want of a Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The whole body is read into one string before parsing.
        return body -> gson.fromJson(((ResponseBody) body).string(), type);
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared type is passed so that generic types serialize by their declared
        // parameters; the bytes are UTF-8 to match the content type.
        return value -> RequestBodyFactory.create("application/json; charset=UTF-8",
                gson.toJson(value, type).getBytes(StandardCharsets.UTF_8));
    }
}
