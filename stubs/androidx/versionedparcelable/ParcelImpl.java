package androidx.versionedparcelable;

import android.os.Parcel;

/**
 * Stand-in for AndroidX VersionedParcelable's ParcelImpl (not served), a type only: the app's
 * shared parcel creator (PolymorphicParcelCreator kind 3) builds one from a parcel; nothing in the
 * app writes one, so it reads nothing.
 */
public final class ParcelImpl {
    public ParcelImpl(Parcel in) {
    }
}
