// Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers in I1:
// a thrift field header (TField): its type (a) and id (b).
package com.xiaomi.push;

public final class d2 {
    public final byte a;
    public final short b;

    public d2(byte type, short id) {
        this.a = type;
        this.b = id;
    }
}
