// Stand-in for Compose's PaddingValues (short name j0), in dp.
package androidx.compose.foundation.layout

interface j0 {
    fun start(): Float
    fun top(): Float
    fun end(): Float
    fun bottom(): Float

    /** calculateBottomPadding. */
    fun a(): Float = bottom()

    /** calculateTopPadding. */
    fun d(): Float = top()

    /** calculateBottomPadding and calculateTopPadding under their long names. */
    fun calculateBottomPadding(): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(bottom())

    fun calculateTopPadding(): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(top())
}
