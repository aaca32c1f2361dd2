// Part of the stand-in for androidx.activity's photo picker contract (ActivityResultContracts.PickVisualMedia)
// under the short names the lowered code uses.
package androidx.activity.result.contract

/** The tab the picker opens on (DefaultTab); a is the photos tab. */
class d private constructor(val name: String) {
    companion object {
        /**
         * Only the photos tab; the library's DefaultTab also has VideosTab.
         */
        @JvmField val a = d("PhotosTab")
    }
}
