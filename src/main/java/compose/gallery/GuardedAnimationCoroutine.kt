/*
 * Coroutine body that reads animationSuppressed once at start and, only when it holds false, sends
 * composition a progress target chosen from enabled through a suspending call to C. When it holds
 * true, the body returns Unit at once without changing label, so the label 1 branch is reached
 * only after C has suspended. The value is not watched afterwards, so later changes do not stop a
 * call already running. animationSuppressed must hold a Boolean, or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.gallery

import io.github.alexzhirkevich.compottie.j

/**
 * Like [AnimationProgressCoroutine], but does nothing while [animationSuppressed] holds true.
 */
internal class GuardedAnimationCoroutine(
    val composition: j,
    val enabled: Boolean,
    val animationSuppressed: androidx.compose.runtime.Z<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as kotlin.coroutines.Continuation<*>) as GuardedAnimationCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return GuardedAnimationCoroutine(composition, enabled, animationSuppressed, completion as kotlin.coroutines.Continuation<Any?>)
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
            if (!(animationSuppressed.getValue() as Boolean)) {
                val progress = if (enabled) 0.5f else 0.0f
                // label becomes 1 before the call, so a suspension resumes into the label 1
                // branch, which rethrows a failed result through getOrThrow or returns Unit.
                label = 1
                if (com.meituan.android.common.metricx.utils.b.C(composition, progress, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
