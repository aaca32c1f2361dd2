// Stand-in for the okhttp fork's OkHeaders (short name n): a reads Content-Length, -1 when absent
// or not a number.
package meituan.com.squareup.okhttp.internal.http;

public final class n {
    private n() {
    }

    public static long a(androidx.compose.ui.text.font.q headers) {
        String value = headers.e("Content-Length");
        if (value == null) {
            return -1L;
        }
        try {
            // Trims first, unlike okhttp.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
