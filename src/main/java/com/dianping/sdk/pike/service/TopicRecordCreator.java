package com.dianping.sdk.pike.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TopicRecord from a parcel; fields are read in seq, count order, which must match the
 * write order.
 */
public final class TopicRecordCreator implements Parcelable.Creator {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        PikeSyncManager.TopicRecord record = new PikeSyncManager.TopicRecord(0);
        record.seq = source.readInt();
        record.count = source.readInt();
        return record;
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new PikeSyncManager.TopicRecord[size];
    }
}
