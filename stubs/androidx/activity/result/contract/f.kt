// Part of the stand-in for androidx.activity's photo picker contract (ActivityResultContracts.PickVisualMedia)
// under the short names the lowered code uses.
package androidx.activity.result.contract

/** ImageOnly: the picker offers images only (the one instance is a). */
class f private constructor() : h {
    companion object {
        @JvmField val a = f()
    }
}
