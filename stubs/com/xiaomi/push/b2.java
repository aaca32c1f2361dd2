// Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers in I1:
// the thrift runtime's exception (TException).
package com.xiaomi.push;

public class b2 extends Exception {
    public b2(String message) {
        super(message);
    }
}
