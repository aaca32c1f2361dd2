package com.dianping.nvnetwork;

/**
 * Per-key log record: a text buffer of "|"-terminated entries plus timestamp and counter fields
 * that other threads may read.
 */
public final class TextLog {
    public StringBuffer buffer;
    public int sequence;
    public volatile long timestampC;
    public volatile long timestampD;
    public volatile long timestampE;
    public volatile long timestampF;
    public volatile long timestampG;
    public volatile long timestampH;
    public volatile long timestampI;
    public volatile long timestampJ;
    public volatile long timestampK;
    public volatile long timestampL;
    public volatile long timestampM;
    public volatile int count;
    public volatile long timestampO;
    public volatile long timestampP;
    /** A failed request's metrics: duration, size, time since its start, queue time, end time. */
    public volatile long duration;
    public volatile long size;
    public volatile long elapsedNanos;
    public volatile long queueNanos;
    public volatile long endTime;

    /**
     * Appends label then value then "|"; any failure, including a null buffer, is swallowed so
     * logging never breaks the caller.
     */
    public final void appendWithValue(int n, String str) {
        try {
            this.buffer.append(str).append(n).append("|");
        } catch (Throwable e) {
        }
    }

    public final void appendWithTimestamp(String str) {
        // The time is read before the append, so the value is taken even if the append then fails.
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            this.buffer.append(str).append(timestamp).append("|");
        } catch (Throwable e) {
        }
    }

    /** Appends a bare mark, such as "tf" when the tunnel fails over, then "|"; failures are swallowed. */
    public final void mark(String str) {
        try {
            this.buffer.append(str).append("|");
        } catch (Throwable e) {
        }
    }
}
