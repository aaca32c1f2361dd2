/*
 * Writes a List as its size followed, for each item, by the name of the item's Transfer and the
 * item's payload written through ParcelTransferUtils.writeObject. read consumes the same sequence
 * and collects each decoded item in order.
 */
package com.android.meituan.multiprocess.transfer;

import android.content.Context;
import android.os.Parcel;

import androidx.media3.exoplayer.audio.p;

import com.android.meituan.multiprocess.ContextHolder;

import java.util.LinkedList;
import java.util.List;

public final class ListTransfer implements com.android.meituan.multiprocess.transfer.Transfer {

    @Override
    public void write(Object obj, Parcel dest) {
        List list = (List) obj;
        dest.writeInt(list.size());

        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            Transfer transfer = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.getTransfer(item);
            // An item with no matching Transfer aborts the write with IllegalArgumentException,
            // leaving the Parcel partly written.
            if (transfer == null) {
                Context context = ContextHolder.context;
                throw new IllegalArgumentException(p.a(item.getClass().getName()));
            }

            dest.writeString(transfer.getClass().getName());

            com.android.meituan.multiprocess.transfer.ParcelTransferUtils.writeObject(item, dest);
        }
    }

    @Override
    public Object read(Parcel in) {
        // The result is always a LinkedList, so an ArrayList that is sent arrives as a LinkedList.
        List list = new LinkedList<>();
        int len = in.readInt();
        for (int i = 0; i < len; ++i) {
            Object typeAndValue = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.readObject(in.readString(), in);
            list.add(typeAndValue);
        }
        return list;
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof List;
    }
}
