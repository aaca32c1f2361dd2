/*
 * Composes the media input form for one step. It chooses video or image mode from the
 * configuration and passes that form the configuration's presets and examples, the step's
 * validated input state, padding and the shared trailing content. The view model's task at the
 * same index supplies the input state.
 */
package compose.creation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import models.WorkflowConfiguration
import viewmodels.ValidatedInput
import viewmodels.UploadViewModel

/**
 * Has the shape of a composable lambda with no parameters, so it can be wrapped by
 * rememberComposableLambda.
 */
class MediaFormStep(
    private val viewModel: UploadViewModel,
    private val index: Int,
    private val config: WorkflowConfiguration,
    private val contentPadding: PaddingValues,
    private val extraContent: ComposableLambda
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        android.support.v4.media.session.f.c("b_gn06_mediaform_step_mv", null, composer, 0, 2)
        // The task at this index must be a ValidatedInput, or the cast throws. The tasks list and the
        // configurations must line up by index.
        val currentContent = this@MediaFormStep.viewModel.tasks[this@MediaFormStep.index] as ValidatedInput
        // Video mode only when isVideo() is true. Every other configuration is treated as an
        // image.
        val mediaKind = if (this@MediaFormStep.config.isVideo()) CreationState.Video else CreationState.Image
        val options = this@MediaFormStep.config.options
        com.meituan.android.common.sniffer.j.b(
            mediaKind,
            options.presets,
            options.examples,
            currentContent,
            Modifier.padding(contentPadding).padding(top = 25.dp).fillMaxWidth(),
            extraContent,
            composer,
            0
        )
    }
}
