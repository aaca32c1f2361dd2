/*
 * Writes a Map as its entry count followed, for each entry, by the key and then the value. Each is
 * encoded as its Transfer's class name plus the payload from ParcelTransferUtils.writeObject. read
 * decodes the pairs in the same key-then-value order and puts them into a new map.
 */
package com.android.meituan.multiprocess.transfer;

import android.content.Context;
import android.os.Parcel;

import androidx.media3.exoplayer.audio.p;

import com.android.meituan.multiprocess.ContextHolder;

import java.util.HashMap;
import java.util.Map;

public final class MapTransfer implements com.android.meituan.multiprocess.transfer.Transfer {

    @Override
    public void write(Object obj, Parcel dest) {
        Map map = (Map) obj;
        dest.writeInt(map.size());

        for (Object entryObject : map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;

            Object o = entry.getKey();
            Transfer keyTransfer = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.getTransfer(o);
            // A key or value with no matching Transfer aborts the write with
            // IllegalArgumentException.
            if (keyTransfer == null) {
                String error = "writeToParcel, keyTransfer(%s) not found" + o != null ? o.getClass().getName() : "null";

                Context context = ContextHolder.context;
                throw new IllegalArgumentException(p.a(o.getClass().getName()));
            }

            dest.writeString(keyTransfer.getClass().getName());
            com.android.meituan.multiprocess.transfer.ParcelTransferUtils.writeObject(o, dest);

            // The same variable is reused for the value, so the value half of the entry repeats
            // the key's steps.
            o = entry.getValue();
            Transfer valueTransfer = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.getTransfer(o);
            if (valueTransfer == null) {
                String error = "writeToParcel, valueTransfer(%s) not found" + o != null ? o.getClass().getName() : "null";

                Context context = ContextHolder.context;
                throw new IllegalArgumentException(p.a(o.getClass().getName()));
            }
            dest.writeString(valueTransfer.getClass().getName());
            com.android.meituan.multiprocess.transfer.ParcelTransferUtils.writeObject(o, dest);
        }
    }

    @Override
    public Object read(Parcel in) {
        // The result is always a HashMap, whatever the source map was, so any ordering from a
        // LinkedHashMap or TreeMap is not kept.
        Map map = new HashMap();
        int size = in.readInt();

        for (int i = 0; i < size; i++) {
            Object ok = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.readObject(in.readString(), in);
            Object ov = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.readObject(in.readString(), in);

            // If two decoded keys are equal, the later put replaces the earlier value.
            map.put(ok, ov);
        }
        return map;
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Map;
    }
}
