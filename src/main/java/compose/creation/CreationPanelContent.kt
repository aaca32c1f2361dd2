/*
 * Builds the callbacks a creation step needs and hands them, with the caller's modifier, to
 * CreationButtonGroup. Each callback is remembered against the values it captures, so
 * recomposition reuses the same object until one of those keys changes.
 */
package compose.creation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import models.WorkflowConfiguration
import viewmodels.UploadViewModel

class CreationPanelContent(
    private val position: Int,
    private val tasks: List<WorkflowConfiguration>,
    private val viewModel: UploadViewModel,
    private val formConfig: io.ktor.http.cio.a,
    private val category: String,
    private val extras: Map<String, String>,
    private val onSelect: (Int) -> Unit,
    private val snackbarState: SnackbarHostState,
) : Function3<Modifier, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // True only for the final position. With three tasks, position 2 gives true and positions
        // 0 and 1 give false.
        val isLastItem = this.position == this.tasks.size - 1

        // Bound reference to createTask, rebuilt only when the view model instance changes.
        val checkLambda = remember(this.viewModel) { this.viewModel::createTask }

        val enabledLambda = remember(this.viewModel) {
            ViewModelAction(this.viewModel, 1)
        }

        val createLambda = remember(this.formConfig) {
            unnamed.SnackbarAction(this.formConfig, this.snackbarState, 1)
        }

        val storeSelectLambda = remember(
            this.onSelect,
            this.viewModel
        ) { com.google.accompanist.permissions.b(this.onSelect, this.viewModel, 5) }

        // These casts to function types are unchecked because generics are erased, so a parameter
        // mismatch would only fail when the callback is called.
        CreationButtonGroup(
            isLastItem,
            checkLambda as (Any?) -> Unit,
            enabledLambda as () -> Unit,
            modifier,
            createLambda,
            this.category,
            this.extras,
            storeSelectLambda as (Any?) -> Unit,
            composer, 0
        )
    }

}
