/*
 * Coroutine body that makes one suspending call, r2.b with key, topicId, itself as continuation
 * and 14, and then returns Unit. Label 0 makes the call. If it suspends, the resume enters the
 * label 1 branch, where getOrThrow rethrows a failed result. Any other label throws
 * IllegalStateException. invoke builds a fresh instance through create for every start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.gallery

import androidx.compose.material3.r2

/**
 * Suspending block that shows [topicId] through [key].
 */
internal class LoadTopicCoroutine(
    val key: r2,
    val topicId: String,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as kotlin.coroutines.Continuation<*>) as LoadTopicCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return LoadTopicCoroutine(key, topicId, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // label is set before the call so that a suspended call resumes into the label 1
            // branch rather than calling r2.b a second time.
            label = 1
            if (r2.b(key, topicId, this, 14) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
