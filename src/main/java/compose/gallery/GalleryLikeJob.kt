/*
 * Keeps the view model, task state, tracker and error callback. Each call builds a new
 * GalleryDetailJob with the given liked flag and returns that job's result unchanged.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import repositories.GalleryWorkDetail
import utils.StatisticsReporter
import viewmodels.TaskViewModel

internal class GalleryLikeJob(
    private val viewModel: TaskViewModel,
    private val taskState: MutableState<GalleryWorkDetail>,
    private val tracker: StatisticsReporter,
    private val onError: (String) -> Unit
) {
    suspend operator fun invoke(liked: Boolean): Result<Boolean> {
        return GalleryDetailJob(viewModel, liked, taskState, tracker, onError)()
    }
}
