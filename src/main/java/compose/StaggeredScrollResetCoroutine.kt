package compose

import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.runtime.Z
import kotlinx.coroutines.delay

// Clears the long-press flag of one item and scrolls its grid back to the first item
suspend fun staggeredScrollResetCoroutine(
    isLongPressed: List<Z<Boolean>>,
    currentPokemonId: Int,
    staggeredGridStates: ArrayList<y>
) {
    // Waits 300 ms first so the long-press state holds briefly before being cleared.
    delay(300L)
    isLongPressed[currentPokemonId].value = false
    y.i(staggeredGridStates.get(currentPokemonId), 0)
}
