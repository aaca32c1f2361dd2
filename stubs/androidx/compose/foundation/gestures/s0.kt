// Stand-in for Compose foundation's scrollable extensions (short name s0): f is
// ScrollableState.scrollBy, which dispatches the delta and answers the consumed part.
package androidx.compose.foundation.gestures

object s0 {
    @JvmStatic
    suspend fun f(state: E0, delta: Float): Float = state.e(delta)
}
