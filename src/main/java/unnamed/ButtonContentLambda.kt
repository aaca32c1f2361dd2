/*
 * Provides three shared button-content functions that differ only in the integer kind. Each one
 * passes a fixed text label and the composer to q3.b, and callers pass a companion instance
 * wherever a row-scope content function is expected.
 */
package unnamed

import androidx.compose.foundation.layout.r0
import androidx.compose.material3.q3

// Class for the button content functions
class ButtonContentLambda(val kind: Int) : Function3<r0, androidx.compose.runtime.p, Int, Unit> {

    companion object {
        @JvmField
        val AGREE_BUTTON = ButtonContentLambda(0)

        @JvmField
        val DISAGREE_BUTTON = ButtonContentLambda(1)

        @JvmField
        val CONFIRM_BUTTON = ButtonContentLambda(2)
    }

    override fun invoke(rowScope: r0, composer: androidx.compose.runtime.p, changed: Int) {
        // Kinds 0 and 1 differ only in their label. Any other kind, not just 2, takes the last
        // branch, which also passes A.b_3 and the ints 390 and 131066.
        when (kind) {
            0 -> {
                // q3.b is skipped only when changed masked by 17 equals 16 and composer.z() is
                // true. For example, changed 16 leaves the choice to z(), while 17 or 0 always
                // calls q3.b.
                if ((changed and 17) != 16 || !composer.z()) {
                    q3.b("\u540c\u610f", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.N()
                }
            }
            1 -> {
                if ((changed and 17) != 16 || !composer.z()) {
                    q3.b("\u4E0D\u540C\u610F", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    composer.N()
                }
            }
            else -> {
                if ((changed and 17) != 16 || !composer.z()) {
                    q3.b("\u786E\u5B9A", null, androidx.compose.ui.graphics.A.b_3, 0, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                } else {
                    composer.N()
                }
            }
        }
    }
}
