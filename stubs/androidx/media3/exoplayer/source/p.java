package androidx.media3.exoplayer.source;

/**
 * Stand-in for Media3's LoadEventInfo under its short name: a the load task id, b when it began.
 */
public final class p {
    public final long a;
    public final long b;

    public p(long loadTaskId, long elapsedRealtimeMs) {
        this.a = loadTaskId;
        this.b = elapsedRealtimeMs;
    }
}
