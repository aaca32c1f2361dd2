// Stand-in for Compose animation's float animation spec (short name D); its holders here only
// hand it on.
package androidx.compose.animation.core;

public interface D {
}
