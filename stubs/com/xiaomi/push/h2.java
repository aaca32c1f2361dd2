// Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers in I1:
// the thrift runtime's protocol exception (TProtocolException).
package com.xiaomi.push;

public class h2 extends b2 {
    public h2(String message) {
        super(message);
    }
}
