package com.sankuai.meituan.retrofit2;

import java.lang.reflect.Type;

/** Turns a service method's RetrofitCall into the type the method returns. */
public interface CallAdapter {
    /**
     * The type the response body is converted to for this method.
     */
    Type getResponseType();

    Object adapt(RetrofitCall call);
}
