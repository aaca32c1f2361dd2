// Stand-in for Compose's Composer interface under its long names, as some of the code calls it;
// the stand-in composer p implements it by handing each call to its short-named member.
package androidx.compose.runtime

interface Composer {
    val skipping: Boolean
    val inserting: Boolean
    val compoundKeyHash: Int
    val currentCompositionLocalMap: Any

    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changedInstance(value: Any?): Boolean
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun skipToGroupEnd()
    fun startReusableNode()
    fun createNode(factory: Function0<*>)
    fun useNode()
    fun endNode()
    fun consume(local: Q0): Any?
    fun materializeModifier(modifier: androidx.compose.ui.q): androidx.compose.ui.q

    companion object {
        /** The marker an unfilled slot reads. */
        @JvmField val Empty: Any = l.a
    }
}
