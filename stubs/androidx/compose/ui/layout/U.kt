// Stand-in for Compose's MeasureScope (short name U): p0 is layout(width, height, alignmentLines,
// placementBlock). The view stand-in lays views out itself, so the result only says the size.
package androidx.compose.ui.layout

interface U {
    fun p0(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placement: Any?): Any? = Q.Placeable(width, height)
}
