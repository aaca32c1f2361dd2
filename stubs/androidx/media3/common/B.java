// Stand-in for Media3's MimeTypes under its short name (B): g tells an image MIME type.
package androidx.media3.common;

public final class B {
    private B() {
    }

    public static boolean g(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
