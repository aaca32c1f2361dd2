package unnamed

/** A Long value handed to a callback that takes it boxed (CallbackAdapter variant 2). */
data class LongWrapper(val value: Long)
