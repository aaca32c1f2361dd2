package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The unread-count request that the message-count flow runs in the repository's dispatcher, as the
 * compiled two-argument block (scope, continuation): the system messages' count comes from the
 * server; user messages have no count request, so theirs is 0 and the total is the system count.
 */
class MessageCountRequest(private val repository: AuthRepository, completion: Continuation<Any?>?) :
    Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * The scope argument is not read. The result is either the response itself or the suspended
     * marker if unreadSystemCount suspends.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            val system = repository.unreadSystemCount()
            // userCount is always 0 here, so the total equals the system count: 5 unread system
            // messages give (5, 5, 0).
            MessageCountResponse(totalCount = system, systemCount = system, userCount = 0)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
