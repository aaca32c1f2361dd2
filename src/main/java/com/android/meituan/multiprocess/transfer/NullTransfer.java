/*
 * Stands for null: write puts a "null" placeholder string and read discards it, so both sides
 * consume one string and stay aligned.
 */
package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;

public final class NullTransfer implements com.android.meituan.multiprocess.transfer.Transfer {

    @Override
    public void write(Object obj, Parcel dest) {
        dest.writeString("null");
    }

    @Override
    public Object read(Parcel in) {
        in.readString();
        return null;
    }

    @Override
    public boolean accepts(Object obj) {
        return null == obj;
    }
}
