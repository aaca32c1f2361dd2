// Stand-in for androidx.activity.compose's BackHandler callback (short name i): a back press runs
// the handler's current block.
package androidx.activity.compose

class i(enabled: Boolean, private val onBack: () -> Unit) : androidx.activity.C(enabled) {
    override fun handleOnBackPressed() = onBack()
}
