package com.xiaomi.mipush.sdk;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the daily registration check job (its context b_3); without the push service it has nothing to do.
 */
public final class A implements Runnable {
    public final int a;
    public Object b_3;

    public A(int kind) {
        this.a = kind;
    }

    @Override
    public void run() {
    }
}
