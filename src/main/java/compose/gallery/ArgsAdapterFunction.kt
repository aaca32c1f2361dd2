/*
 * Two-argument function that casts its arguments according to mode and forwards them to delegate,
 * always returning Unit itself whatever delegate returns.
 */
package compose.gallery

/**
 * Passes its two arguments on to [delegate]; [mode] selects the expected argument types.
 */
class ArgsAdapterFunction(
    val delegate: kotlin.jvm.functions.n,
    val mode: Int,
) : kotlin.jvm.functions.n {
    override fun n(first: Any?, second: Any?): Any? {
        // Mode 0 expects a String and an Int, and every other mode expects two e values. A
        // mismatch throws ClassCastException before delegate is called.
        when (mode) {
            0 -> {
                val topicId = first as String
                val position = second as Int
                delegate.n(topicId, position)
                return Unit
            }
            else -> {
                val start = first as androidx.compose.ui.unit.e
                val end = second as androidx.compose.ui.unit.e
                delegate.n(start, end)
                return Unit
            }
        }
    }
}
