package com.sankuai.meituan.android.knb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The container's configuration types.
 */
public class KNBConfigEntity {

    /**
     * A debug script a page can have injected, named by its label and its label id.
     */
    public static class DebugJsInject {
        public String label;
        public String labelId;
        public String script;
    }

    /**
     * Also reads the field from the top-level key name.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface TiledConfig {
        /**
         * Retention is RUNTIME so the reader can see name by reflection. name is the top-level key
         * the field is also read from.
         */
        String name();
    }
}
