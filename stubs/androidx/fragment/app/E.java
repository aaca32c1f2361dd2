// Stand-in for androidx.fragment.app.E, a short-named library class the callers throw as a
// runtime error with a code, a message and a cause.
package androidx.fragment.app;

public class E extends RuntimeException {
    public final int code;

    public E(int code) {
        this((short) code, null, null);
    }

    public E(String message) {
        this((short) 0, message, null);
    }

    public E(short code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
