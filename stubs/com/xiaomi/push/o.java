package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served): a URL query parameter, name a and value b. */
public class o {
    public final String a;
    public final String b;

    public o(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
