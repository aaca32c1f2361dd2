// Compose's Painter under the short name the lowered code uses (painter.b).
package androidx.compose.ui.graphics.painter

typealias b = Painter
