package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fixed headers of a method, each "Name: value". Derived from MopApi, whose comment says
 * "retrofit-mt-request-timeout:5000" sets the request's own timeout through this annotation.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
    /**
     * One header per element, so a method can carry several fixed headers.
     */
    String[] value();
}
