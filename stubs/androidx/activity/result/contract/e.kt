// Part of the stand-in for androidx.activity's photo picker contract (ActivityResultContracts.PickVisualMedia)
// under the short names the lowered code uses.
package androidx.activity.result.contract

/** ImageAndVideo: the picker offers images and videos (the one instance is a). */
class e private constructor() : h {
    companion object {
        @JvmField val a = e()
    }
}
