// Stand-in for Compose's Paint: its setters keep their values (d turns anti-aliasing on, e sets the
// blend mode, f the colour); nothing draws with it here.
package androidx.compose.ui.graphics

class Paint {
    /**
     * Compose's Paint starts with anti-aliasing on, but this one starts with it off.
     */
    var isAntiAlias = false
    var blendMode = 3
    var color = A.d_3

    fun d() { isAntiAlias = true }
    fun e(mode: Int) { blendMode = mode }
    fun f(color: Long) { this.color = color }
}
