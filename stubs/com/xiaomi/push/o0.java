package com.xiaomi.push;

import java.nio.charset.StandardCharsets;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the privacy permission hub: a bind result (the flags and messages set for a loopback bind); n is its bytes. */
public class o0 {
    public boolean f;
    public boolean g_3;
    public boolean h;
    public String i;
    public boolean j;
    public String k;
    public boolean l;
    public String m;

    public byte[] n() {
        String text = f + "," + g_3 + "," + h + "," + i + "," + j + "," + k + "," + l + "," + m;
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
