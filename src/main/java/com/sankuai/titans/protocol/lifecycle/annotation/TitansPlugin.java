package com.sankuai.titans.protocol.lifecycle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a web container plugin; the config's black list switches plugins off by this name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TitansPlugin {
    /**
     * Required. The black list is matched against this value, so renaming a listed plugin switches
     * it back on.
     */
    String name();

    String[] events() default {};

    /**
     * Empty when not given.
     */
    String version() default "";
}
