package unnamed

/**
 * The click wrappers the screens remember around a callback (ScreenContent's buttons, kinds 0 to
 * 25 by their own numbering; ContentBlockLambda kind 8; UiBlockLambda kinds 17 to 19): each kind
 * runs the callback it was built with.
 */
class ActionRunner(private val kind: Int, private val callback: Function0<*>) : Function0<Any?> {
    /**
     * Every kind does the same: the callback's own result is dropped and Unit returned.
     */
    override fun invoke(): Any? {
        callback.invoke()
        return Unit
    }
}
