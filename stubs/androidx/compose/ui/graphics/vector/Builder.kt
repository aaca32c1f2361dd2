// Stand-in for Compose's ImageVector.Builder and its path parts under their short names: e the
// builder (name, sizes, auto-mirror; a adds a path of nodes with its fill, b builds the image), g
// the PathBuilder (its nodes in a; moveTo l, lineTo j, relative lineTo k, horizontal i, vertical n,
// relative curveTo g, relative reflective curveTo m, close f), l an absolute curveTo node, q an
// absolute reflective curveTo node, H the default fill type (a). The stand-in draws any image as a
// solid placeholder, so the path is kept, not drawn.
package androidx.compose.ui.graphics.vector

class e(@JvmField val name: String, val defaultWidth: Float, val defaultHeight: Float, val viewportWidth: Float,
        val viewportHeight: Float, val autoMirror: Boolean, mask: Int) {
    @JvmField val paths = ArrayList<Pair<List<Any>, Any?>>()

    /**
     * Compose's builder is single use and throws if it is built twice or added to after building,
     * but this one allows both.
     */
    fun b(): f = f(name)

    companion object {
        @JvmStatic fun a(builder: e, nodes: List<Any>, fill: Any?) { builder.paths.add(nodes.toList() to fill) }
    }
}

/** One path command: its name and values. */
data class PathNode(val command: Char, val values: List<Float>)

class g(mask: Int) {
    @JvmField val a = ArrayList<Any>()
    private fun add(command: Char, vararg values: Float) { a.add(PathNode(command, values.toList())) }
    fun l(x: Float, y: Float) = add('M', x, y)
    fun j(x: Float, y: Float) = add('L', x, y)
    fun k(dx: Float, dy: Float) = add('l', dx, dy)
    fun i(dx: Float) = add('h', dx)
    fun n(dy: Float) = add('v', dy)
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('c', dx1, dy1, dx2, dy2, dx3, dy3)
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add('s', dx1, dy1, dx2, dy2)
    fun f() = add('Z')
}

class l(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
    @JvmField val node = PathNode('C', listOf(x1, y1, x2, y2, x3, y3))
}

class q(x1: Float, y1: Float, x2: Float, y2: Float) {
    @JvmField val node = PathNode('S', listOf(x1, y1, x2, y2))
}

object H {
    /** PathFillType.NonZero. */
    @JvmField val a = 0
}
