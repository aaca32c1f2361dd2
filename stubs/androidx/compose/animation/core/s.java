// Stand-in for Compose animation's per-dimension animations (short name s): get gives the float
// animation (D) of one dimension of a vector.
package androidx.compose.animation.core;

public interface s {
    D get(int index);
}
