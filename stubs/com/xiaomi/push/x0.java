// Stand-in for a short-named Xiaomi push SDK class that the first commit uses as a plain holder of
// one object (the verification SDK's request executor, Aurora's manager and statistics).
package com.xiaomi.push;

public final class x0 {
    public Object a;
}
