package androidx.media3.exoplayer.drm;

/**
 * Stand-in for the short-named media3 DRM configuration type, which the code names only as a
 * return type; no member of it is called.
 */
public final class b {
}
