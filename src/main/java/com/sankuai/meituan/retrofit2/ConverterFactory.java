package com.sankuai.meituan.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts objects to and from their representation over HTTP.
 */
public abstract class ConverterFactory {
    /**
     * Returns a converter for converting an HTTP response body to {@code type}, or null if {@code
     * type} cannot be handled by this factory.
     */
    public Converter responseBodyConverter(Type type, Annotation[] annotations,
                                              Retrofit retrofit) {
        // By default every type is declined, so a subclass must override this to handle response
        // bodies.
        return null;
    }

    /**
     * Returns a converter for converting {@code type} to an HTTP request body.
     */
    public abstract Converter requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit);

    /**
     * Returns a converter for converting {@code type} to a String, or null if {@code type} cannot be
     * handled by this factory.
     */
    @SuppressWarnings({"WeakerAccess", "unused"}) // Public api.
    public com.sankuai.meituan.retrofit2.Converter stringConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        // By default every type is declined. Override this to supply string conversion.
        return null;
    }
}
