package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One request header, value its name. Derived from SharkApi.doGet @Header("Cookie") and CustomServiceApi, whose comment says accessToken travels as a header.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Header {
    /**
     * The header name as sent, such as "Cookie"; the parameter's argument becomes the header's
     * value.
     */
    String value();
}
