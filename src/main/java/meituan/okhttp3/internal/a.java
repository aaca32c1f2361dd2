package meituan.okhttp3.internal;

import java.util.concurrent.TimeUnit;

/**
 * This code's okhttp utilities.
 */
public final class a {
    /** A timeout in ms, as an int; fails on a negative or too large value. */
    public static int d(long duration, TimeUnit unit) {
        // A negative duration is refused before any conversion.
        if (duration < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        // The served timeouts take whole ms as an int. For example, 30 days is 2,592,000,000 ms,
        // over Integer.MAX_VALUE (2,147,483,647).
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        // A positive duration under 1 ms, such as 500 microseconds, would round to 0, which means
        // no timeout at all, so it is refused.
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }

    /** The first index in [pos, limit) of any of delimiters in input, else limit. */
    public static int i(int pos, int limit, String input, String delimiters) {
        // Takes its positions first and the strings last, unlike j.
        return okhttp3.internal.Util.delimiterOffset(input, delimiters, pos, limit);
    }

    /** The first index in [pos, limit) of delimiter in input, else limit. */
    public static int j(String input, char delimiter, int pos, int limit) {
        return okhttp3.internal.Util.delimiterOffset(input, delimiter, pos, limit);
    }

    /** input's [pos, limit) without the whitespace at either end. */
    public static String v(String input, int pos, int limit) {
        return okhttp3.internal.Util.trimSubstring(input, pos, limit);
    }

    /** The host in canonical form (lower case, punycode, IPv6 bracketless), or null if it is not a valid host. */
    public static String c(String host) {
        return okhttp3.internal.HostnamesKt.toCanonicalHost(host);
    }
}
