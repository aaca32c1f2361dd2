// Stand-in for Compose's Painter under its long name: what an image draws; the stand-in shows a
// solid placeholder in its colour.
package androidx.compose.ui.graphics.painter

open class Painter(val color: Long)
