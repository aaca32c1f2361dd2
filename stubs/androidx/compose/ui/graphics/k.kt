// Stand-in for Compose's AndroidPath (short name k): a hands on to the Android path it wraps.
package androidx.compose.ui.graphics

class k : Path {
    @JvmField val a = android.graphics.Path()
}
