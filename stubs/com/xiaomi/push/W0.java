package com.xiaomi.push;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the privacy permission hub: a connection's packet log (a the time format, b the connection's listeners, c the connection itself). */
public class W0 {
    public final SimpleDateFormat a = new SimpleDateFormat("hh:mm:ss aaa");
    public final Listeners b = new Listeners();
    public Object c;

    /** e maps each listener's owner to the listener (an X0) told of sent packets. */
    public static final class Listeners {
        public final Map e = new LinkedHashMap();
    }
}
