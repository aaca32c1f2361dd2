/*
 * Holds a loading flag, exposed read-only as a state flow, which refreshStatus sets from a task's
 * publish status.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repositories.TaskRepository
import repositories.UserRepository

class StatusViewModel(val repository: TaskRepository,
      internal val authRepository: UserRepository) : ViewModel() {

  private val loadingState = MutableStateFlow(false)

  val loading: StateFlow<Boolean> = loadingState.asStateFlow()

  suspend fun refreshStatus(id: Long) {
    // Compare-and-set loop: if the flag changed while the status was fetched, the fetch is
    // repeated; status 1 sets true, anything else false.
    do {
      val value = loadingState.value
      val status = repository.getPublishStatus(id)
    } while (!loadingState.compareAndSet(
        value, status == 1))
  }
}
