package androidx.media3.exoplayer.drm;

/**
 * Stand-in for Media3's DrmSessionEventListener under its short name: every event has a default
 * that does nothing, so a listener overrides only what it needs.
 */
public interface e {
}
