package unnamed

/**
 * A callback that hands its argument on to the one it wraps (ComposeRouteLambda's creator cells),
 * which its caller names and no file holds, written from that call.
 */
class CallbackLambda(@JvmField val callback: Function<*>, @JvmField val kind: Int) : Function1<Any?, Any?>, () -> Any? {
    /** The form a header's close button builds (compose.HeaderContent): its kind, then a callback of no argument. */
    constructor(kind: Int, callback: Function0<*>) : this(callback as Function<*>, kind)

    /**
     * Calling the one-argument form on a wrapped no-argument callback throws ClassCastException.
     * The reverse does too.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (callback as Function1<Any?, Any?>).invoke(value)

    /**
     * The callback's result is returned as it is.
     */
    override fun invoke(): Any? = (callback as Function0<*>).invoke()
}
