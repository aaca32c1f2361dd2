/*
 * Encodes boxed primitives and Strings as an int type tag followed by the value: 1 Integer, 2
 * Float, 3 Boolean, 4 String, 5 Byte, 6 Long, 7 Double, 8 Character. read switches on the tag to
 * pick the matching Parcel getter, so the tags in write and read must stay paired.
 */
package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;

public final class PrimitiveTransfer implements com.android.meituan.multiprocess.transfer.Transfer {

    @Override
    public void write(Object obj, Parcel dest) {

        if (obj instanceof Integer) {
            dest.writeInt(1);
            dest.writeInt((Integer) obj);
        } else if (obj instanceof Float) {
            dest.writeInt(2);
            dest.writeFloat((Float) obj);
        } else if (obj instanceof Boolean) {
            dest.writeInt(3);
            // Booleans travel as an int; read treats only 1 as true, so false writes 0 and reads
            // back as false.
            dest.writeInt(((Boolean) obj) ? 1 : 0);
        } else if (obj instanceof String) {
            dest.writeInt(4);
            dest.writeString((String) obj);
        } else if (obj instanceof Byte) {
            dest.writeInt(5);
            dest.writeByte((Byte) obj);
        } else if (obj instanceof Long) {
            dest.writeInt(6);
            dest.writeLong((Long) obj);
        } else if (obj instanceof Double) {
            dest.writeInt(7);
            dest.writeDouble((Double) obj);
        } else if (obj instanceof Character) {
            dest.writeInt(8);
            // A Character is sent as a one-character string, e.g. 'x' becomes "x", and read takes
            // charAt(0).
            dest.writeString(String.valueOf(obj));
        } else {
            // Any other type, such as Short, writes tag 0 alone, which read turns into null.
            dest.writeInt(0);
        }
    }

    @Override
    public Object read(Parcel in) {
        int type = in.readInt();

        switch (type) {
            case 1:
                return in.readInt();
            case 2:
                return in.readFloat();
            case 3:
                return in.readInt() == 1;
            case 4:
                return in.readString();
            case 5:
                return in.readByte();
            case 6:
                return in.readLong();
            case 7:
                return in.readDouble();
            case 8:
                return in.readString().charAt(0);
            default:
                return null;
        }
    }

    @Override
    public boolean accepts(Object obj) {
        // Accepts exactly the eight types that write tags; null and Short are rejected.
        if (obj instanceof Integer) {
            return true;
        } else if (obj instanceof Float) {
            return true;
        } else if (obj instanceof Boolean) {
            return true;
        } else if (obj instanceof String) {
            return true;
        } else if (obj instanceof Byte) {
            return true;
        } else if (obj instanceof Long) {
            return true;
        } else if (obj instanceof Double) {
            return true;
        } else if (obj instanceof Character) {
            return true;
        }
        return false;
    }
}
