// Stand-in for Compose's BoxWithConstraintsScope under its short name (x): b is the largest height
// the box may take, c the largest width, in dp.
package androidx.compose.foundation.layout

interface x {
    fun b(): Float

    fun c(): Float
}
