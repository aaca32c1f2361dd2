package compose.creation

import androidx.compose.runtime.p
import androidx.compose.material3.q3

/*
 * The creation buttons' lambdas that CreationButtons.kt names and holds nowhere, written from its
 * calls: the action button's restart, which composes it again with the same arguments; a button's
 * label. (A button's click is the first commit's LaunchTask.) (The other restarts and the group's content are the first commit's
 * ToggleLambda, SwitchableLambda and ToolbarContent.)
 */

/** Restarts CreationActionButton. */
class CreationActionButtonRestart(
    private val label: String, private val isLoggedIn: Boolean, private val reportId: String, private val params: Map<*, *>,
    private val inputText: String, private val onClick: () -> Unit, private val modifier: androidx.compose.ui.q,
    private val onNavigate: (Any?) -> Unit, private val onNavigateToProfile: (Any?) -> Unit,
    private val colors: androidx.compose.material3.n, private val textColor: Long, private val changed: Int,
) : (p, Int) -> Unit {
    /**
     * The low bit is set on the saved changed flags before they are passed on; force is never
     * read.
     */
    override fun invoke(composer: p, force: Int) = CreationActionButton(label, isLoggedIn, reportId, params, inputText, onClick,
        modifier, onNavigate, onNavigateToProfile, colors, textColor, composer, androidx.compose.runtime.d.a0(changed or 1))
}

/** A creation button's label in its text colour. */
class CreationButtonLabel(
    private val label: String, private val textColor: Long, private val buttonState: androidx.compose.runtime.Z<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p
        // When the masked flags equal 16 and z() holds, N() runs instead of the text call.
        if (((changedArg as Number).toInt() and 0x11) == 16 && composer.z()) {
            composer.N()
        } else {
            // Only label and textColor are set here; every other argument is zero, null or false.
            q3.b(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
        return Unit
    }
}

/** The primary action button's label (next step). */
object CreationComposables {
    /**
     * This holds the same nextStepLabel that CreationLambdas.buttonContent calls, under its own
     * key.
     */
    @JvmField val actionButtonLabel = androidx.compose.runtime.internal.a(-1203473812, ButtonContentLambda.nextStepLabel, false)
}
