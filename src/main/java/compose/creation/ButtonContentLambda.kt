/*
 * Holds three shared three-argument functions that differ only in variant. Each call casts the
 * second argument to the composer and the third to a flag, and then either calls composer.N() or
 * hands one fixed string to q3.b. The first argument is never read, and Unit is always returned.
 */
package compose.creation

import androidx.compose.material3.q3

class ButtonContentLambda(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    companion object {
        @JvmField
        val agreeLabel = ButtonContentLambda(0)

        @JvmField
        val cancelLabel = ButtonContentLambda(1)

        @JvmField
        val nextStepLabel = ButtonContentLambda(2)
    }

    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                // 0x11 keeps bits 0 and 4, so the result is 16 only when bit 4 is set and bit 0 is
                // clear. For example, changed 16 enters this branch if composer.z() is true, while
                // changed 17 always calls q3.b.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    q3.b("\u540c\u610f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            131070)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    q3.b("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            131070)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // Every variant other than 0 and 1 runs this branch, including 2 and any
                    // negative value. It alone passes a K.e color as the third argument, and it
                    // uses flags 390 and 131066 instead of 6 and 131070.
                    q3.b("\u4e0b\u4e00\u6b65", null, androidx.compose.ui.graphics.K.e(4280361249L), 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }
                return Unit
            }
        }
    }
}
