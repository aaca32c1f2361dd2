package androidx.compose.foundation.gestures;

/** Stand-in for Compose's scroll scope under its short name (Compose is not served): a scrolls by delta and returns what was consumed. */
public interface G0 {
    float a(float delta);
}
