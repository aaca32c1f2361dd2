package meituan.okhttp3;

/**
 * This code's media type: the text as given in a, handed on to a served okhttp3 MediaType.
 */
public final class MediaType {
    public final String a;
    public final okhttp3.MediaType delegate;

    public MediaType(okhttp3.MediaType delegate) {
        // a is taken once from okhttp's text of the type, which toString then gives back.
        this.a = delegate.toString();
        this.delegate = delegate;
    }

    /** Parses a Content-Type value, or gives null when it isn't one. */
    public static MediaType b(String text) {
        // parse gives null for text that isn't a media type instead of throwing.
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(text);
        return parsed == null ? null : new MediaType(parsed);
    }

    @Override
    public String toString() {
        return a;
    }
}
