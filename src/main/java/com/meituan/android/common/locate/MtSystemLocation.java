/*
 * Location subclass that carries an extra int sourceType and writes it to a Parcel after the base
 * Location fields.
 */
package com.meituan.android.common.locate;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.PolymorphicParcelCreator;

public class MtSystemLocation extends Location {


    /**
     * 定位来源类型
     */
    public int sourceType;

    /**
     * Copies every field of l through the Location copy constructor, then tags the copy with
     * sourceType.
     */
    public MtSystemLocation(Location l, int sourceType) {
        super(l);
        this.sourceType = sourceType;
    }

    /**
     * sourceType is left at its default of 0.
     */
    public MtSystemLocation(String provider) {
        super(provider);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // sourceType is appended after the Location fields, so any reader must consume the base
        // fields first and then this int.
        super.writeToParcel(dest, flags);
        dest.writeInt(sourceType);
    }

    public static final Parcelable.Creator<MtSystemLocation> CREATOR = (Parcelable.Creator) new PolymorphicParcelCreator(8);
}
