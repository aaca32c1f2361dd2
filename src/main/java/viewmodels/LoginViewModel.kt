package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import repositories.UserRepository

/** The login prompt's view model: login marks a login as awaited and gives whether the user is logged in. */
class LoginViewModel(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Only returns the flow; nothing happens until the caller collects it.
     */
    fun login(): Flow<Boolean> = userRepository.observeState()
}
