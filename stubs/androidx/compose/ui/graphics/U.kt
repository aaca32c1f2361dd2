// Stand-in for Compose's Path.addRoundRect under the short name U: b adds the rounded rectangle to
// the path.
package androidx.compose.ui.graphics

object U {
    @JvmStatic fun b(path: k, rect: androidx.compose.ui.geometry.RoundRect) {
        path.a.addRoundRect(rect.left, rect.top, rect.right, rect.bottom, rect.radiusX, rect.radiusY, android.graphics.Path.Direction.CW)
    }
}
