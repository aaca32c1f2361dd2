package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.m
import push.PushProvider
import repositories.Authorized

class PushFlowCollector(val helper: PushProvider) {
    suspend fun CoroutineScope.collectPushState() {
        helper.statusFlow.m(helper.getStatus())
        m.m(
            combine(
                helper.tokenFlow,
                helper.userInfoRepository.authState,
                helper.statusFlow
            ) { token, state, permission ->
                println("PushAdapter combine: $token, $state, $permission")
                if (token != null && state is Authorized && permission == PermissionStatus.Granted) {
                    state.userInfo.userId to token
                } else {
                    null
                }
            }
        ).collect(
            androidx.compose.material3.adaptive.b(
                androidx.compose.foundation.text.input.internal.b(14, helper), 7
            )
        )
    }
}
