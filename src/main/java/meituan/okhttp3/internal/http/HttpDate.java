package meituan.okhttp3.internal.http;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This code's okhttp HTTP dates: a_3 is the standard (RFC 1123) date format, one per thread.
 */
public final class HttpDate {
    /**
     * SimpleDateFormat isn't thread-safe, so each thread gets its own instance.
     */
    public static final ThreadLocal<DateFormat> a_3 = ThreadLocal.withInitial(() -> {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Strict parsing, so an out-of-range field such as day 32 is rejected instead of rolled
        // over.
        format.setLenient(false);
        // The GMT zone makes the pattern's literal 'GMT' true.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    });
}
