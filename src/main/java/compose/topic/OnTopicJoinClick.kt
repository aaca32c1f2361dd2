/*
 * Handles a click on join for a topic. A logged-in user is marked as joined, and anyone else gets
 * a login message. The click is reported to the tracker in both cases, with the topic id as a
 * custom parameter.
 */
package compose.topic

import androidx.compose.runtime.MutableState
import repositories.Authorized
import repositories.UserRepository
import utils.StatisticsReporter as Tracker

class OnTopicJoinClick(
    val userSession: UserRepository,
    val onMessage: (String) -> Unit,
    val tracker: Tracker,
    val topicId: String,
    val joinedState: MutableState<Boolean>,
) {
    suspend fun run() {
        if (userSession.loginState.value is Authorized) {
            joinedState.value = true
        } else {
            // joinedState is left as it was here, so a logged-out user does not become joined.
            onMessage("登录后才能使用")
        }

        val params = com.huawei.hms.adapter.a.p(
            "custom",
            mapOf(Pair("topic_id", topicId)),
        )
        _COROUTINE.a.H(
            tracker,
            "b_gn06_yus8cpgk_mc",
            params,
            "c_gn06_miaoshua_topicdetail",
        )
    }
}
