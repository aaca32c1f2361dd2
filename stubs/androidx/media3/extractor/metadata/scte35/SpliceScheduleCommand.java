package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;

/**
 * Stand-in for Media3's SCTE-35 splice_schedule() command (Media3 is not served), a type only:
 * the app's shared parcel creator (PolymorphicParcelCreator kind 0) builds one from a parcel, and
 * nothing in the app writes one, so it reads nothing.
 */
public final class SpliceScheduleCommand {
    public SpliceScheduleCommand(Parcel in) {
    }
}
