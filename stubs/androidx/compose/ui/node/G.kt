// Stand-in for Compose's ContentDrawScope under its short name (G): a draw scope (a_3 the canvas
// scope it draws into, itself here) whose a draws the content.
package androidx.compose.ui.node

interface G : androidx.compose.ui.graphics.drawscope.d {
    fun a()

    /** drawContent(), a's long name. */
    fun drawContent() = a()

    val a_3: androidx.compose.ui.graphics.drawscope.d get() = this
}
