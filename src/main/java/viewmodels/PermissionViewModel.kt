/*
 * Exposes profile state derived from login state, plus a follow action and a push permission
 * check. stateFlow maps each login state to AuthorizedState, with an empty paging flow, or to
 * LoggedOutState. The same mapping is applied to the current login value as the initial value, so
 * collectors see the right case before the first upstream emission.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import push.PushProvider
import repositories.AuthRepository
import repositories.Authorized
import repositories.UserRepository
import utils.PermissionStatus

class PermissionViewModel(
    internal val authRepository: AuthRepository,
    userRepository: UserRepository,
    private val pushManager: PushProvider
) : ViewModel() {

    internal val permissionFlow = MutableStateFlow(false)
    val permissionState = permissionFlow.asStateFlow()

    init {
        // Collects multipleEvents for as long as viewModelScope lives, discarding every value;
        // collection begins when the view model is built.
        viewModelScope.launch {
            authRepository.multipleEvents.collect()
        }
    }

    /**
     * Upstream collection stops 5 seconds after the last subscriber leaves and restarts on the
     * next subscriber, so brief gaps keep the mapping alive.
     */
    val stateFlow = userRepository.loginState.map { state ->
        if (state is Authorized) {
            AuthorizedState(flowOf(PagingData.empty<Any>()))
        } else {
            LoggedOutState
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        // Authorized users start with an empty paging flow
        if (userRepository.loginState.value is Authorized) {
            AuthorizedState(flowOf(PagingData.empty<Any>()))
        } else {
            LoggedOutState
        }
    )

    /** Follows the user with this id (the message list's follow, compose.ProfileScreenLambda case 2). */
    fun followUser(userId: String) {
        // Runs in viewModelScope, so the follow is cancelled if the view model is cleared first.
        viewModelScope.launch { authRepository.followUser(userId) }
    }

    /**
     * A Granted status returns true without calling fetchToken; any other status calls fetchToken
     * and returns true only if that yields Granted.
     */
    suspend fun checkPermission(): Boolean {

        return when (pushManager.getStatus()) {
            PermissionStatus.Granted -> true
            else -> {
                pushManager.fetchToken() == PermissionStatus.Granted
            }

        }
    }
}
