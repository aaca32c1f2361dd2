// Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers in I1:
// the thrift protocol (TProtocol) a struct is written to and read from: a field header (o), a
// byte (l) and an int (m) written; a field header (e) and a list header (f) read, and a value of
// a type skipped (j). No protocol is built in this app.
package com.xiaomi.push;

public abstract class c2 {
    public abstract void o(d2 field) throws h2;

    public abstract void l(byte value) throws h2;

    public abstract void m(int value) throws h2;

    public abstract d2 e() throws b2;

    public abstract e2 f() throws b2;

    public abstract void j(byte type) throws b2;
}
