// Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers in I1:
// a thrift list header (TList): its element type (a) and size (b).
package com.xiaomi.push;

public final class e2 {
    public final byte a;
    public final int b;

    public e2(byte elementType, int size) {
        this.a = elementType;
        this.b = size;
    }
}
