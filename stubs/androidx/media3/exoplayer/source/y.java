package androidx.media3.exoplayer.source;

/**
 * Stand-in for Media3's MediaPeriodId under its short name: a the period's uid, d the window
 * sequence number; a(uid) is the same id for another period uid.
 */
public final class y {
    public final Object a;
    public final long d;

    public y(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }

    public y a(Object newPeriodUid) {
        return a.equals(newPeriodUid) ? this : new y(newPeriodUid, d);
    }
}
