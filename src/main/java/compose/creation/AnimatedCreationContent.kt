/*
 * Renders one step of a creation flow for the configuration at a given index and serves as the
 * content lambda of an animated content transition. It builds the shared panel from
 * CreationPanelContent, then picks a form composable by the ordinal of the task's configuration
 * type. Each branch passes that panel, padding and the view model's task at the same index. The
 * view model's tasks must line up with the configuration list by index, since every branch casts
 * its entry to a concrete input state.
 */
package compose.creation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import models.ConfigurationType
import models.WorkflowConfiguration
import unnamed.ShowCustomContent
import viewmodels.TextInputState as SimpleTextConfig
import viewmodels.UploadViewModel

/**
 * Has the four-argument shape of an animated-content lambda: scope, target state, composer and
 * change flags. The target state is used directly as an index into tasks.
 */
class AnimatedCreationContent(
    private val tasks: List<WorkflowConfiguration>,
    private val viewModel: UploadViewModel,
    private val contentPadding: PaddingValues,
    private val formConfig: io.ktor.http.cio.a,
    private val category: String,
    private val extras: Map<String, String>,
    private val onSelect: (Int) -> Unit,
    private val snackbarState: SnackbarHostState
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: AnimatedContentScope, index: Int, composer: Composer, flags: Int) {
        // Throws if index is outside tasks, so the animated target must stay within the list.
        val task = this.tasks[index]
        // The panel is wrapped once per call and handed to whichever branch runs, so every type
        // shows the same panel below its form.
        val content = rememberComposableLambda(
            359245276,
            true,
            CreationPanelContent(
                index,
                this.tasks,
                this.viewModel,
                this.formConfig,
                this.category,
                this.extras,
                this.onSelect,
                this.snackbarState
            )
        )

        // Dispatch on the position of the configuration type in its enum
        when (task.type.ordinal) {
            0 -> {
                // Recreated only when task or index changes. With id 0 it yields the type/index
                // map rather than calling a handler.
                val requestIndex = remember(task, index) { ItemActionLambda(index, 0, task) }
                ShowCustomContent(
                    requestIndex,
                    rememberComposableLambda(
                        138914854,
                        true,
                        MediaFormStep(this.viewModel, index, task, this.contentPadding, content)
                    ),
                    composer, 0
                )
            }
            1 -> {
                val min = task.options.min?.toFloat() ?: Float.MIN_VALUE
                // A missing max becomes Float.MAX_VALUE, the largest finite float.
                val max = task.options.max?.toFloat() ?: Float.MAX_VALUE
                // The view model's entry must be a SimpleTextConfig or the cast throws.
                com.meituan.android.soloader.d.e(
                    min,
                    max,
                    this.viewModel.tasks[index] as SimpleTextConfig,
                    Modifier.padding(this.contentPadding).padding(top = 20.dp).fillMaxWidth(),
                    content, composer, 0
                )
            }
            2, 3 -> {
                // Ordinals 2 and 3 share this form. The flag is true only for
                // ConfigurationType.Text, and the length limit falls back to 30 when none is set.
                com.meituan.android.yoda.monitor.report.a.f(
                    task.type == ConfigurationType.Text,
                    task.options.textPlaceholder,
                    task.options.textMaxLength ?: 30,
                    this.viewModel.tasks[index] as SimpleTextConfig,
                    Modifier.padding(this.contentPadding).padding(top = 25.dp).fillMaxWidth(),
                    content, composer, 0
                )
            }
            4 -> {
                // A missing values list becomes an empty list, so this form never receives null.
                com.meituan.android.downloadmanager.retrofit.a.a(
                    task.options.values ?: emptyList<Any>(),
                    this.viewModel.tasks[index] as SimpleTextConfig,
                    Modifier.padding(this.contentPadding).padding(top = 20.dp).fillMaxWidth(),
                    content, composer, 0
                )
            }
            else -> {
                // Any ordinal outside 0 to 4 ends here, so adding a configuration type needs a
                // branch here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
