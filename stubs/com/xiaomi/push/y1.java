// Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers in I1:
// a data collection item (a thrift struct). Its fields are not known here: it writes none and
// skips every field it reads.
package com.xiaomi.push;

public final class y1 implements Y1 {
    @Override
    public void o(c2 protocol) throws h2 {
        protocol.l((byte) 0);
    }

    @Override
    public void r(c2 protocol) throws b2 {
        for (d2 field = protocol.e(); field.a != 0; field = protocol.e()) {
            O0.j(protocol, field.a);
        }
    }

    @Override
    public int compareTo(Object other) {
        return getClass().getName().compareTo(other.getClass().getName());
    }
}
