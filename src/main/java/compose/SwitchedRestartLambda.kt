package compose

import androidx.compose.runtime.p
import compose.creation.PrimaryActionButton

/** Restarts a creation composable with the same arguments (kind 1: PrimaryActionButton). */
class SwitchedRestartLambda(
    private val modifier: androidx.compose.ui.q, private val onClick: () -> Unit, private val changed: Int, private val kind: Int,
) : (p, Int) -> Unit {
    override fun invoke(composer: p, force: Int) =
        PrimaryActionButton(modifier, onClick, composer, androidx.compose.runtime.d.a0(changed or 1))
}
