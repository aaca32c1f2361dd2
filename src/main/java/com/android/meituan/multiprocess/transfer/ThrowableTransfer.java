/*
 * Sends a Throwable through Java serialization via the Parcel, so its message, cause and stack
 * trace travel with it, and read returns a deserialized copy.
 */
package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;

public final class ThrowableTransfer implements com.android.meituan.multiprocess.transfer.Transfer {
    @Override
    public void write(Object obj, Parcel dest) {
        Throwable throwable = (Throwable) obj;
        dest.writeSerializable(throwable);
    }

    @Override
    public Object read(Parcel in) {
        return in.readSerializable();
    }

    @Override
    public boolean accepts(Object obj) {
        if (obj instanceof Throwable) {
            return true;
        }
        return false;
    }
}
