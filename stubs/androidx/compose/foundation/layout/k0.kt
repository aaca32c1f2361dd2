// Stand-in for Compose's PaddingValuesImpl (short name k0): fixed start, top, end and bottom, in dp.
package androidx.compose.foundation.layout

class k0(private val start: Float, private val top: Float, private val end: Float, private val bottom: Float) : j0 {
    override fun start() = start
    override fun top() = top
    override fun end() = end
    override fun bottom() = bottom
}
