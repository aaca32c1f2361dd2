/*
 * Delegates to Parcel's own Parcelable support with no write flags and reads back through this
 * class's class loader, which must therefore be able to load the object's class.
 */
package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;
import android.os.Parcelable;

//注意：obj一定要是Parcelable
public final class ParcelableTransfer implements com.android.meituan.multiprocess.transfer.Transfer {
    @Override
    public void write(Object obj, Parcel dest) {
        dest.writeParcelable((Parcelable) obj, 0);
    }

    @Override
    public Object read(Parcel in) {
        return in.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Parcelable;
    }
}
