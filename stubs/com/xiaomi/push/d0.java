package com.xiaomi.push;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (short name d0), which is not served: a
 * pair of objects that callers fill and read as a and b.
 */
public class d0 {
    public Object a;
    public Object b;
}
