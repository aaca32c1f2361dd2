package com.android.meituan.multiprocess;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.PolymorphicParcelCreator;

import com.android.meituan.multiprocess.transfer.ParcelTransferUtils;
import com.android.meituan.multiprocess.transfer.Transfer;

/**
 * A value of any type the transfers accept, carried across processes as one Parcelable: a 1 and
 * the name of the value's transfer before the value, or a 0 for no value (the form its creator,
 * PolymorphicParcelCreator kind 4, reads).
 */
public class WrapperParcelable implements Parcelable {
    public Object data;

    public WrapperParcelable(Object data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value, or one that no transfer accepts, is written as a single 0.
        Transfer transfer = data == null ? null : ParcelTransferUtils.getTransfer(data);
        if (transfer == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        // The name goes before the value so the reader can find the same transfer in TRANSFERS.
        dest.writeString(transfer.getClass().getName());
        transfer.write(data, dest);
    }

    /**
     * The creator must read this exact layout: an int flag, then the transfer's name, then the
     * value.
     */
    public static final Parcelable.Creator<WrapperParcelable> CREATOR = (Parcelable.Creator) new PolymorphicParcelCreator(4);
}
