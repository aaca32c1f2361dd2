// Stand-in for Compose's ContentScale companion under its short name (p): c is Crop, a Fit (the
// image default), b Inside.
package androidx.compose.ui.layout

object p {
    @JvmField val c = ContentScale.Crop
    @JvmField val a = ContentScale.Fit
    @JvmField val b = ContentScale.Inside
}
