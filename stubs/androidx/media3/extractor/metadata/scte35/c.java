package androidx.media3.extractor.metadata.scte35;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.scancenter.scan.data.BleDevice;
import com.meituan.android.common.locate.MtSystemLocation;

/**
 * Stand-in for the minified library's shared Parcelable.Creator: the int picks which of the app's
 * parcelable classes it builds (5 BleDevice, 8 MtSystemLocation).
 */
public final class c implements Parcelable.Creator {
    public final int a;

    public c(int kind) {
        this.a = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (a) {
            case 5:
                return new BleDevice(source);
            case 8: {
                Location base = Location.CREATOR.createFromParcel(source);
                return new MtSystemLocation(base, source.readInt());
            }
            default:
                throw new IllegalArgumentException("no parcelable of kind " + a);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (a) {
            case 5:
                return new BleDevice[size];
            case 8:
                return new MtSystemLocation[size];
            default:
                throw new IllegalArgumentException("no parcelable of kind " + a);
        }
    }
}
