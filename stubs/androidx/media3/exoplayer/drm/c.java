// Stand-in for the short-named Media3 DRM session type androidx.media3.exoplayer.drm.c (Media3 is
// not served); metrics' EventDelegate hands one back as it was given.
package androidx.media3.exoplayer.drm;

public interface c {
}
