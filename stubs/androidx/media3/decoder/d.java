// Stand-in for the short-named Media3 class androidx.media3.decoder.d (Media3 is not served):
// only what callers use, the base exception of a failed tunnel send, with or without a message.
package androidx.media3.decoder;

public class d extends Exception {
    public d() {
    }

    public d(String message) {
        super(message);
    }
}
