// Stand-in for Compose's ColorFilter (short name C): a wraps the platform filter, b keeps the colour
// matrix values it was made from.
package androidx.compose.ui.graphics

class C(@JvmField val a: android.graphics.ColorFilter) {
    @JvmField var b: FloatArray? = null
}
