/*
 * Adapts a no-argument action to a one-argument function; mode 0 requires a Boolean argument and
 * returns Unit.
 */
package compose

class ClickAdapter(val mode: Int, val action: () -> Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            (value as Boolean)
            action.invoke()
            Unit
        }

        else -> action.invoke()
    }
}
