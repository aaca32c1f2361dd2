// Stand-in for Compose's CursorAnimationState (short name p): b holds the cursor's alpha (0 while
// the blinking cursor is hidden).
package androidx.compose.foundation.text.input.internal

class p {
    @JvmField val b = androidx.compose.runtime.ParcelableSnapshotMutableFloatState(1f)
}
