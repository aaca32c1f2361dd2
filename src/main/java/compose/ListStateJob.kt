package compose

import androidx.compose.runtime.MutableState
import viewmodels.ListViewModel

/**
 * ClickAction mode 2's job (the first commit names it and nothing holds it): the list view model's
 * feed loads its next page while the state is raised.
 */
class ListStateJob(private val viewModel: ListViewModel, private val state: MutableState<Boolean>) {
    suspend operator fun invoke() {
        state.value = true
        viewModel.appendPage(repositories.FeedCategory.NEW, null, null, null)
        state.value = false
    }
}
