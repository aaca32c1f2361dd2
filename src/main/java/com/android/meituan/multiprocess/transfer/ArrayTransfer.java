/*
 * Encodes an object array into a Parcel as its component type name, its length, and then, for each
 * element, the class name of the Transfer chosen for it followed by that Transfer's own payload.
 * read replays the same order: it rebuilds a typed array by reflection and hands each element back
 * to ParcelTransferUtils.readObject with the stored Transfer name. Write and read must therefore
 * stay in step, field for field.
 */
package com.android.meituan.multiprocess.transfer;

import android.content.Context;
import android.os.Parcel;

import androidx.media3.exoplayer.audio.p;

import com.android.meituan.multiprocess.ContextHolder;

import java.lang.reflect.Array;

public final class ArrayTransfer implements com.android.meituan.multiprocess.transfer.Transfer {

    @Override
    public void write(Object obj, Parcel dest) {
        Object[] object = (Object[]) obj;

        // The component type name, e.g. java.lang.String for a String[], lets read create an array
        // of the same runtime type.
        dest.writeString(object.getClass().getComponentType().getName());
        dest.writeInt(object.length);

        for (int i = 0; i < object.length; i++) {
            Object item = object[i];
            com.android.meituan.multiprocess.transfer.Transfer transfer;

            if (item == null) {
                // Null elements skip getTransfer and take the NullTransfer registered in TRANSFERS
                // under its class name.
                transfer = (com.android.meituan.multiprocess.transfer.Transfer) com.android.meituan.multiprocess.transfer.ParcelTransferUtils.TRANSFERS.get(NullTransfer.class.getName());
            } else {
                transfer = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.getTransfer(item);
            }

            if (transfer == null) {
                Context context = ContextHolder.context;
                throw new IllegalArgumentException(p.a(item.getClass().getName()));
            }

            // The Transfer name goes before the payload so read can pick the matching decoder for
            // each element.
            dest.writeString(transfer.getClass().getName());
            transfer.write(item, dest);
        }

    }

    @Override
    public Object read(Parcel in) {
        Class<?> componentType = null;

        try {
            String typeName = in.readString();
            componentType = Class.forName(typeName);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }

        int length = in.readInt();
        Object[] objects = (Object[]) Array.newInstance(componentType, length);

        for (int i = 0; i < length; ++i) {
            Object typeAndValue = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.readObject(in.readString(), in);

            objects[i] = typeAndValue;
        }
        return objects;
    }

    @Override
    public boolean accepts(Object obj) {
        if (obj == null) return false;

        return obj.getClass().isArray();
    }
}
