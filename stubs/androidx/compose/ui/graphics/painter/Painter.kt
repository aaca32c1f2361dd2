// Stand-in for Compose's Painter (short name painter.b, a class so that Java callers see it): what an
// image draws; the stand-in shows a solid placeholder in its colour.
package androidx.compose.ui.graphics.painter

open class b(val color: Long)

/** Painter under its long name. */
typealias Painter = b
