// Stand-in for Compose's ImageBitmap made from an Android bitmap (AndroidImageBitmap, short name
// h): it holds the bitmap.
package androidx.compose.ui.graphics

class h(@JvmField val bitmap: android.graphics.Bitmap)
