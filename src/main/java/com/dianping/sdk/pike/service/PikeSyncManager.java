package com.dianping.sdk.pike.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Topic sync's stored records: a TopicRecord keeps a topic's sequence and message count, written
 * in that order and read back by TopicRecordCreator.
 */
public final class PikeSyncManager {
    public static final class TopicRecord implements Parcelable {
        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<TopicRecord> CREATOR = (Parcelable.Creator<TopicRecord>) (Parcelable.Creator<?>) new TopicRecordCreator();

        public int seq;
        public int count;

        /**
         * count starts at 0 until set.
         */
        public TopicRecord(int seq) {
            this.seq = seq;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order matters: TopicRecordCreator reads seq and then count, so the two sides must
            // change together.
            dest.writeInt(seq);
            dest.writeInt(count);
        }
    }
}
