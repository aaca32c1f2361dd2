// Stand-in for Compose's SelectionRegistrar (short name N), a type; the text field selection role
// under the same name: n sets the handle state, a gives the selection after a handle moves.
package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.A
import androidx.compose.foundation.text.O
import androidx.compose.ui.text.input.w

interface N {
    fun n(state: O)

    companion object {
        /**
         * The selection (start in the high, end in the low 32 bits) once the start handle
         * (isStartHandle) or the end one is at the character offset position, within the text.
         */
        @JvmStatic
        fun a(manager: N, value: w, position: Long, isStartHandle: Boolean, isStartOfSelection: Boolean,
              adjustment: A, isTouchBased: Boolean): Long {
            // Ignores adjustment, so it always moves by character, where Compose can snap to
            // words.
            val caret = position.coerceIn(0L, value.a.length.toLong())
            val start = if (isStartHandle) caret else (value.b ushr 32)
            val end = if (isStartHandle) (value.b and 0xffffffffL) else caret
            return (start shl 32) or (end and 0xffffffffL)
        }
    }
}
