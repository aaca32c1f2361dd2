package compose

import androidx.compose.runtime.p
import compose.creation.showWorkflowScreen
import models.Workflow
import viewmodels.UploadViewModel

/** Restarts showWorkflowScreen with the same arguments. */
class WorkflowScreenRestart(
    private val workflow: Workflow, private val viewModel: UploadViewModel?, private val modifier: androidx.compose.ui.q,
    private val inputText: String, private val params: Map<*, *>, private val onButtonClick: (Any?) -> Unit, private val changed: Int,
) : (p, Int) -> Unit {
    override fun invoke(composer: p, force: Int) = showWorkflowScreen(workflow, viewModel, modifier, inputText, params, onButtonClick,
        composer, androidx.compose.runtime.d.a0(changed or 1))
}
