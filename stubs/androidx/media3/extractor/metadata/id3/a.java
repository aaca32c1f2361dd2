package androidx.media3.extractor.metadata.id3;

/**
 * Stand-in for Media3's short-named class id3.a, which the app's code uses as a plain holder of
 * three values: two numbers (a, b) and a flag (c). The background-exception monitor keeps its
 * sample percent, threshold in minutes and enable flag here; the request rewriter its state.
 */
public final class a {
    public int a;
    public int b;
    public boolean c;
}
