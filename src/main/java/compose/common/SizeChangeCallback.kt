package compose.common

import androidx.compose.runtime.Z
import androidx.compose.ui.layout.x
import androidx.compose.ui.unit.b
import androidx.compose.ui.unit.e

/**
 * SizeChangeCallback - Receives layout coordinates and stores their
 * height, converted to Dp, into a State.
 *
 * Handles these variants via kind:
 * ----------------------------------
 * **kind == 0, 1**: writes the height only when it differs from the stored one
 * **any other kind**: always writes the height
 *
 * @property density   The Density instance for px-to-Dp conversion.
 * @property sizeState The mutable State to write the Dp height into.
 * @property kind      Selects which lambda body this instance runs.
 */
internal class SizeChangeCallback(
    private val density: b,
    private val sizeState: Z<Any?>,
    private val kind: Int
) : (x) -> Unit {
    override fun invoke(coordinates: x) {
        val l = coordinates.q()
        when (kind) {
            0, 1 -> {
                // The low 32 bits of the packed size are taken as the pixel height; for example, a
                // packed width of 1080 and height of 600 gives 600.
                val px = (l and 0xFFFFFFFFL).toInt()
                val dp = density.N(px)
                val prev = sizeState.getValue()
                // Skipping an unchanged value avoids a state write and the recomposition it
                // triggers; the cast fails if the state does not hold an e.
                if (!e.a(dp, (prev as e).a)) {
                    sizeState.value = e(dp)
                }
            }
            // kinds 2, 3 and higher write on every callback, even when the height is the same.
            2 -> {
                val px = (l and 0xFFFFFFFFL).toInt()
                val dp = density.N(px)
                sizeState.value = e(dp)
            }
            3 -> {
                val px = (l and 0xFFFFFFFFL).toInt()
                val dp = density.N(px)
                sizeState.value = e(dp)
            }
            else -> {
                val px = (l and 0xFFFFFFFFL).toInt()
                val dp = density.N(px)
                sizeState.value = e(dp)
            }
        }
    }
}
