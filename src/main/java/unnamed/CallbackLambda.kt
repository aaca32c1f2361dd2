package unnamed

/**
 * A callback that hands its argument on to the one it wraps (ComposeRouteLambda's creator cells),
 * which its caller names and no file holds, written from that call.
 */
class CallbackLambda(@JvmField val callback: Function1<*, *>, @JvmField val kind: Int) : kotlin.jvm.functions.k {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (callback as Function1<Any?, Any?>).invoke(value)
}
