package com.meituan.android.common.locate;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.PolymorphicParcelCreator;

/**
 * A location fix as the SDK hands it to its listeners.
 */
public class MtLocation extends Location {
    public MtLocation(Location location) {
        super(location);
    }

    /** Reads the platform location's parcel form, which this fix keeps. */
    public MtLocation(Parcel source) {
        // The parcel holds a plain Location, which is read first and then copied into this fix.
        this(Location.CREATOR.createFromParcel(source));
    }

    /** The platform location this fix is. */
    public Location getLocation() {
        // Returns this object itself, so a change made through the result changes this fix.
        return this;
    }

    /**
     * Parcels are read through this creator rather than the platform Location's.
     */
    public static final Parcelable.Creator<MtLocation> CREATOR = (Parcelable.Creator) new PolymorphicParcelCreator(7);
}
