// Stand-in for Compose's ContentScale companion under its short name (p): c is Crop.
package androidx.compose.ui.layout

object p {
    @JvmField val c = ContentScale.Crop
}
