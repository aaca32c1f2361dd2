// Stand-in for androidx.activity's OnBackPressedCallback (short name C; not served here): a is
// isEnabled, c the callback told when it changes (set by the dispatcher it is added to).
package androidx.activity

abstract class C(enabled: Boolean) {
    /**
     * Setting this field tells c nothing, unlike OnBackPressedCallback's isEnabled setter, which
     * notifies it.
     */
    @JvmField var a: Boolean = enabled

    @JvmField var c: kotlin.jvm.internal.FunctionReferenceImpl? = null

    abstract fun handleOnBackPressed()
}
