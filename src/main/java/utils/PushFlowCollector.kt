package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import push.PushProvider
import repositories.Authorized

/**
 * The collector each push provider starts in the application scope: once there is a push token,
 * a logged-in user and the notification permission, the user's id is bound to the provider, which
 * stores the token on the server.
 */
class PushFlowCollector(val helper: PushProvider, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectPushState()

    suspend fun CoroutineScope.collectPushState() {
        // Seeds the permission status before combining, so the first emission reflects the current
        // grant.
        helper.statusFlow.value = helper.getStatus()
        combine(
            helper.tokenFlow,
            helper.userInfoRepository.loginState,
            helper.statusFlow
        ) { token, state, permission ->
            println("PushAdapter combine: $token, $state, $permission")
            // Emits a (userId, token) pair only when all three conditions hold. Any missing piece
            // emits null, which is passed to the collector too.
            if (token != null && state is Authorized && permission == PermissionStatus.Granted) {
                state.userInfo.userId to token
            } else {
                null
            }
        }.collect(
            androidx.compose.material3.adaptive.b(
                androidx.compose.foundation.text.input.internal.b(14, helper), 7
            )
        )
    }
}
