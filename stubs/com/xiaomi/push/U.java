package com.xiaomi.push;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Properties;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class U {
    /** Reads the item's fields from its serialized bytes (key=value lines). */
    public static void e(w1 target, byte[] bytes) throws Exception {
        Properties properties = new Properties();
        properties.load(new ByteArrayInputStream(bytes));
        if (target.j == null) target.j = new HashMap<>();
        for (String name : properties.stringPropertyNames()) target.j.put(name, properties.getProperty(name));
    }
}
