package com.sankuai.meituan.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replaces {name} in the relative url. Derived from CustomServiceApi "api/url/{appKey}" with @Path("appKey") and MopApi "mop/entry/{entryKey}" with @Path("entryKey").
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Path {
    /**
     * The placeholder's name without braces: "appKey" replaces {appKey}.
     */
    String value();
}
