package meituan.okhttp3.internal;

import java.util.concurrent.TimeUnit;

/**
 * This code's okhttp utilities.
 */
public final class a {
    /** A timeout in ms, as an int; fails on a negative or too large value. */
    public static int d(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
