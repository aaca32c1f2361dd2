// Stand-in for the short-named class (androidx.compose.ui.platform.Y) that the code builds with a
// kind as a per-thread holder of a date format. Kind 5, the only one callers build, gives the
// HTTP date format (RFC 1123, English, e.g. "Sun, 13 Dec 2026 01:40:00 GMT") that S3AuthInterceptor
// signs and sends.
package androidx.compose.ui.platform;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Y extends ThreadLocal<Object> {
    public final int kind;

    public Y(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    }
}
