/*
 * A function object that returns null, typed as Nothing?, on every call.
 */
package androidx.lifecycle.viewmodel.compose

object NullInitializer : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
