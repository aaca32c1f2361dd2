package compose.creation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.r2
import androidx.compose.runtime.Z
import androidx.compose.runtime.p
import models.WorkflowConfiguration
import viewmodels.UploadViewModel

/**
 * The creation list's scaffold body that ListContent names and no file holds, written from its
 * call: inside the scaffold's padding, the first commit's AnimatedCreationContent for the step the
 * view model's progress is at (its form and its buttons; the step shows without animation).
 */
class ListScaffoldBody(
    @JvmField val state: Z<*>,
    @JvmField val items: List<*>,
    @JvmField val viewModel: UploadViewModel,
    @JvmField val coroutineScope: io.ktor.http.cio.a,
    @JvmField val selectedWorkflow: String,
    @JvmField val workflows: Map<*, *>,
    @JvmField val onWorkflowSelected: Function1<*, *>,
    @JvmField val hostState: r2,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * items must hold WorkflowConfiguration and workflows must map String to String. These generic
     * casts are unchecked, so a wrong entry fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as p
        // When the masked flags equal 16 and z() holds, only N() runs.
        if (((changed as Number).toInt() and 0x11) == 16 && composer.z()) {
            composer.N()
            return Unit
        }
        // The step is read from state on every run and must be an Int; padding must be
        // PaddingValues.
        AnimatedCreationContent(items as List<WorkflowConfiguration>, viewModel, padding as PaddingValues, coroutineScope,
            selectedWorkflow, workflows as Map<String, String>, onWorkflowSelected as (Int) -> Unit, hostState)
            .invoke(androidx.compose.animation.o, state.getValue() as Int, composer, 0)
        return Unit
    }
}
