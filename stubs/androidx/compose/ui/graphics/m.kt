// Stand-in for Compose's AndroidPathMeasure (short name m): a is the Android PathMeasure it hands
// on to; d sets the path measured, b copies the segment from start to end into a path.
package androidx.compose.ui.graphics

class m {
    @JvmField val a = android.graphics.PathMeasure()

    fun d(path: k?) = a.setPath(path?.a, false)

    fun b(start: Float, end: Float, destination: k): Boolean = a.getSegment(start, end, destination.a, true)
}
