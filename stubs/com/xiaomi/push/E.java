package com.xiaomi.push;

import com.meituan.android.cipstorage.ValueSerializer;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (short name E), which is not served: an
 * object that callers build with a mode number and keep as a shared constant. Mode 9 is the
 * storage serializer of a value that already is a string (it is stored and read back as it is).
 */
public class E implements ValueSerializer {
    public final int a;

    public E(int mode) {
        this.a = mode;
    }

    @Override
    public String serializeAsString(Object value) {
        return (String) value;
    }

    @Override
    public Object deserializeFromString(String serializedValue) {
        return serializedValue;
    }
}
