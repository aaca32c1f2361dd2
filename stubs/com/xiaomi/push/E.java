package com.xiaomi.push;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (short name E), which is not served: an
 * object that callers build with a mode number and keep as a shared constant.
 */
public class E {
    public final int a;

    public E(int mode) {
        this.a = mode;
    }
}
