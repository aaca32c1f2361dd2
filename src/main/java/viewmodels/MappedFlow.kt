/*
 * Collector adapter that rewrites each incoming pair before emitting it to upstream, discarding
 * the incoming first element and putting the user id in its place. Both values of mode run the
 * same steps.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector
import repositories.AuthState
import repositories.Authorized

// Pairs each received list with the signed-in user's id and passes it on
class MappedFlow(
    private val upstream: FlowCollector<Pair<Long, List<*>>>,
    private val authRepo: AuthState,
    private val mode: Int
) : FlowCollector<Pair<*, List<*>>> {
    override suspend fun emit(value: Pair<*, List<*>>) {
        if (mode == 0) {
            val list = value.second
            // The cast throws ClassCastException when the auth state is not Authorized, so emit
            // fails for signed-out users.
            val uid = (authRepo as Authorized).userInfo.userId
            upstream.emit(uid to list)
        } else {
            val list = value.second
            val uid = (authRepo as Authorized).userInfo.userId
            upstream.emit(uid to list)
        }
    }
}
