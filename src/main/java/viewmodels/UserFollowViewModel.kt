/*
 * View model that exposes the outcome of follow and unfollow calls as a state flow. followUser
 * runs the AuthRepository call on that repository's dispatcher, while unfollowUser calls
 * RelationRepository directly. Each pushes one state object into a private shared flow, and
 * followStateFlow mirrors it while collected.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import repositories.AuthRepository
import repositories.RelationRepository
import repositories.UserRelationRepository

class UserFollowViewModel(
    val userRepository: UserRelationRepository,
    val userFollowRepository: AuthRepository,
    val followRepository: RelationRepository,
) : ViewModel() {

    private val _followState = MutableSharedFlow<UiState?>()

    /**
     * Starts as SuccessState2, stops collecting 5000 ms after the last subscriber leaves, and
     * keeps the last value it saw.
     */
    val followStateFlow = _followState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        (SuccessState2.INSTANCE)
    )

    suspend fun followUser(userId: String?) {
        val result = withContext(userFollowRepository.dispatcher) {
            userFollowRepository.followUser(userId)
        }
        if (!result) {
            // With no subscriber, stateIn is not collecting, and a default MutableSharedFlow has
            // no replay, so an emission at that time is dropped.
            _followState.emit(IdleState.INSTANCE)
        } else {
            _followState.emit(LoadingState.INSTANCE)
        }
        println("KMP_LOG: followUser result: $result")
    }

    suspend fun unfollowUser(userId: String?) {
        // A null userId is sent as an empty string.
        val unfollow = followRepository.unfollow(userId.orEmpty())
        if (!unfollow) {
            _followState.emit(ErrorState2.INSTANCE)
        } else {
            _followState.emit(EmptyState.INSTANCE)
        }
        println("KMP_LOG: unFollowUser result: $unfollow")
    }

    /** Messages for the screen's snackbar; nothing in this view model sends one. */
    val messages = MutableSharedFlow<String>()

    /** Follows the user when [follow] is true, else unfollows them (the author page's follow button). */
    suspend fun updateFollow(userId: String, follow: Boolean) = if (follow) followUser(userId) else unfollowUser(userId)
}
