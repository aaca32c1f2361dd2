// Part of the stand-in for androidx.activity's photo picker contract (ActivityResultContracts.PickVisualMedia)
// under the short names the lowered code uses.
package androidx.activity.result.contract

/** VideoOnly: the picker offers videos only (the one instance is a). */
class g private constructor() : h {
    companion object {
        @JvmField val a = g()
    }
}
