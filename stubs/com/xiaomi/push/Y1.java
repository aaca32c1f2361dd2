// Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers in I1:
// a thrift struct (TBase): written to a protocol (o) and read from one (r).
package com.xiaomi.push;

public interface Y1 extends Comparable {
    void o(c2 protocol) throws h2;

    void r(c2 protocol) throws b2;
}
