package androidx.media3.extractor;

/** Stand-in for Media3's extractor interface under its short name: release frees what it holds. */
public interface d {
    void release();
}
