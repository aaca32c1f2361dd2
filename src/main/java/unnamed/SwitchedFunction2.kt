package unnamed

import androidx.compose.runtime.p

/**
 * The composable content of a navigation item; case 0 is a bottom tab's icon, drawn in the
 * selected colour when its tab is the current one.
 */
class SwitchedFunction2(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val caseId: Int,
) : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        val tab = arg1 as PostOwner
        // The tab counts as current when it equals arg2; the first colour is the selected one, the
        // second the rest.
        val color = if (tab == arg2) androidx.compose.ui.graphics.K.e(4280492835L) else androidx.compose.ui.graphics.K.e(4285887861L)
        com.xiaomi.mipush.sdk.t.f(tab, color, composer, 0)
    }
}
