package unnamed

import kotlinx.coroutines.flow.first
import repositories.Authorized
import repositories.UserRepository

// Runs onSuccess when the first observed state is Authorized
class ActionOnSuccessCoroutine(private val repository: UserRepository, private val onSuccess: () -> Unit) {
    suspend fun invokeAction() {
        val authorized = repository.observeState().first() is Authorized
        if (authorized) onSuccess.invoke()
    }
}
