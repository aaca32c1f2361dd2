/*
 * Holds one required list of y1 items and moves it to and from a field-tagged wire format through
 * a c2 protocol object. Writing (o) checks the list with a(), then emits field header b, a list
 * header of element type 12 with the size, each item in order, and a closing 0 byte. Reading (r)
 * loops over field headers until type 0, rebuilds the list from field 1 when it arrives as type
 * 15, hands every other field to O0.j, and checks the list with a() before returning.
 */
package com.xiaomi.push;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class I1 implements Y1, Serializable, Cloneable {
    // Field 1: a list (type 15) of data collection items
    public static final d2 b = new d2((byte) 15, (short) 1);
    public List a;

    /**
     * Throws h2 when the list is null; o calls it before writing and r calls it after the stop
     * marker, so a struct without the list is neither written nor accepted.
     */
    public final void a() throws h2 {
        if (this.a != null) {
            return;
        }
        throw new h2("Required field 'dataCollectionItems' was not present! Struct: " + toString());
    }

    @Override
    public final int compareTo(Object obj) {
        I1 other = (I1) obj;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // A struct that has the list sorts after one without it, because Boolean false orders
        // before true.
        int compareTo = Boolean.valueOf(this.a != null).compareTo(Boolean.valueOf(other.a != null));
        if (compareTo != 0) {
            return compareTo;
        }
        List list = this.a;
        if (list != null) {
            int d = M.d(list, other.a);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof I1)) {
            return false;
        }
        I1 other = (I1) obj;
        boolean thisPresent = this.a != null;
        boolean otherPresent = other.a != null;
        if (!thisPresent && !otherPresent) {
            return true;
        }
        return thisPresent && otherPresent && this.a.equals(other.a);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash stays consistent with equals, since equal instances get equal hashes.
        return 0;
    }

    @Override // com.xiaomi.push.Y1
    public final void o(c2 protocol) throws h2 {
        a();
        // Calling getClass() on a null protocol throws NullPointerException before anything is
        // written.
        protocol.getClass();
        if (this.a != null) {
            protocol.o(b);
            int size = this.a.size();
            // Elements are structs (type 12)
            protocol.l((byte) 12);
            protocol.m(size);
            Iterator it = this.a.iterator();
            while (it.hasNext()) {
                ((y1) it.next()).o(protocol);
            }
        }
        // The 0 byte ends the field sequence; r treats a field type of 0 as the same stop.
        protocol.l((byte) 0);
    }

    @Override // com.xiaomi.push.Y1
    public final void r(c2 protocol) throws b2 {
        protocol.getClass();
        while (true) {
            d2 field = protocol.e();
            byte type = field.a;
            if (type == 0) {
                a();
                return;
            }
            if (field.b == 1) {
                if (type == 15) {
                    e2 header = protocol.f();
                    // The list is sized from the count in the list header, and exactly that many
                    // items are read.
                    this.a = new ArrayList(header.b);
                    for (int i = 0; i < header.b; i++) {
                        y1 item = new y1();
                        item.r(protocol);
                        this.a.add(item);
                    }
                } else {
                    // Field 1 in any type other than a list is passed to O0.j rather than parsed
                    // into the list.
                    O0.j(protocol, type);
                }
            } else {
                O0.j(protocol, type);
            }
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionCollectData(");
        sb.append("dataCollectionItems:");
        List list = this.a;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }
}
