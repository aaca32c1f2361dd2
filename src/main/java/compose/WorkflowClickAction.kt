package compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.Workflow

/**
 * A workflow's cost button click (BottomShadowLambda body 1, which nothing in the first commit
 * builds), written from its captures: while the buttons are enabled it turns them off, runs the
 * check it is given, hands the workflow on, and, in the scope, hands the workflow and its cost to
 * the two-argument callback before turning the buttons on again.
 */
class WorkflowClickAction(
    private val enabled: androidx.compose.runtime.Z<*>,
    private val onCheck: () -> Unit,
    private val onWorkflow: (Any?) -> Unit,
    private val onRun: (Any?, Any?) -> Unit,
    private val scope: CoroutineScope,
    private val workflow: Workflow,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val buttons = enabled as androidx.compose.runtime.Z<Any?>
        // Only exactly true goes on, while false or null both ignore the click.
        if (buttons.value != true) return
        // The buttons are turned off at once, before anything else runs, so a second click in the
        // meantime returns above.
        buttons.value = false
        // The check and the hand-off run on the caller before the launch. If either throws, the
        // buttons stay off.
        onCheck()
        onWorkflow(workflow)
        // If the scope is already cancelled, the block never starts and the buttons stay off.
        scope.launch {
            try {
                onRun(workflow, workflow.cost)
            } finally {
                // The buttons come back on whether onRun returns or throws.
                buttons.value = true
            }
        }
    }
}
