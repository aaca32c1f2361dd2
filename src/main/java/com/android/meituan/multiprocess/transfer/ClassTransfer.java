/*
 * Serializes a Class reference as an int kind tag (-1 null, 1 primitive, 2 array, 0 other) plus
 * its name, writing "null" as the name for a null class. read maps primitive names back through a
 * fixed table and resolves every other name with Class.forName. It returns null when the class
 * cannot be found.
 */
package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;

public final class ClassTransfer implements com.android.meituan.multiprocess.transfer.Transfer {

    /**
     * Names of the primitive classes and void, such as "int"; Class.forName cannot resolve these,
     * so read compares against them instead.
     */
    public static final String booleanTypeName = boolean.class.getName();
    public static final String charTypeName = char.class.getName();
    public static final String byteTypeName = byte.class.getName();
    public static final String shortTypeName = short.class.getName();
    public static final String intTypeName = int.class.getName();
    public static final String longTypeName = long.class.getName();
    public static final String floatTypeName = float.class.getName();
    public static final String doubleTypeName = double.class.getName();
    public static final String voidTypeName = void.class.getName();

    @Override
    public void write(Object obj, Parcel dest) {
        final Class clazz = (Class) obj;
        final int classType;
        if (clazz == null) {
            classType = -1;
        } else if (clazz.isPrimitive()) {
            classType = 1;
        } else if (clazz.isArray()) {
            classType = 2;
        } else {
            classType = 0;
        }
        dest.writeInt(classType);
        dest.writeString(classType == -1 ? "null" : clazz.getName());
    }

    @Override
    public Object read(Parcel in) {
        int classType = in.readInt();
        // The name is read before the null check so the whole record is consumed even for a null
        // class.
        String typeName = in.readString();
        if (classType == -1) return null;

        if (classType == 1) {
            if (booleanTypeName.equals(typeName)) {
                return boolean.class;
            } else if (charTypeName.equals(typeName)) {
                return char.class;
            } else if (byteTypeName.equals(typeName)) {
                return byte.class;
            } else if (shortTypeName.equals(typeName)) {
                return short.class;
            } else if (intTypeName.equals(typeName)) {
                return int.class;
            } else if (longTypeName.equals(typeName)) {
                return long.class;
            } else if (floatTypeName.equals(typeName)) {
                return float.class;
            } else if (doubleTypeName.equals(typeName)) {
                return double.class;
            } else if (voidTypeName.equals(typeName)) {
                return void.class;
            }
        }
        try {
            return Class.forName(typeName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Class;
    }
}
