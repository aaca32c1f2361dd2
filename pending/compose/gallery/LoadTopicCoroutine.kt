package compose.gallery

import androidx.compose.material3.r2

/**
 * Suspending block that shows [topicId] through [key].
 */
class LoadTopicCoroutine(
    val key: r2,
    val topicId: String,
    completion: kotlin.coroutines.c?,
) : kotlin.coroutines.jvm.internal.i(2, completion), kotlin.jvm.functions.n {
    /**
     * Resume point of the state machine: 0 means not started, 1 means the call on the key returned
     * or is pending; any other value is rejected in v.
     */
    var label: Int = 0

    override fun n(scope: Any?, continuation: Any?): Any? {
        return (p(scope as kotlinx.coroutines.C, continuation as kotlin.coroutines.c) as LoadTopicCoroutine)
            .v(kotlin.A.a)
    }

    override fun p(value: Any?, completion: kotlin.coroutines.c): kotlin.coroutines.c {
        return LoadTopicCoroutine(key, topicId, completion)
    }

    /**
     * Runs once from label 0 and returns COROUTINE_SUSPENDED if the call suspends; when resumed at
     * label 1 it only rethrows a failed result and finishes.
     */
    override fun v(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.meituan.privacy.a.G(result)
        } else {
            com.meituan.privacy.a.G(result)
            // Label is set before the call so a resume after suspension takes the finishing branch
            // instead of calling again.
            label = 1
            if (r2.b(key, topicId, this, 14) === suspended) {
                return suspended
            }
        }
        return kotlin.A.a
    }
}
