// Stand-in for Compose's BitmapPainter (short name painter.a): a painter that draws an image
// bitmap; Modifier.paint shows it as the view's background.
package androidx.compose.ui.graphics.painter

class a(@JvmField val image: androidx.compose.ui.graphics.h) : Painter(0xFF808080L)
