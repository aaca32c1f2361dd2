/*
 * Coroutine body that sends composition one progress target, chosen from enabled, through a single
 * suspending call to C. Label 0 picks the target and makes the call. Label 1 is the resume after
 * that call, where getOrThrow rethrows a failed result. Any other label throws
 * IllegalStateException. invoke creates a fresh instance per start through create, so label is
 * never shared between launches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.gallery

import io.github.alexzhirkevich.compottie.j

/**
 * Animates [composition] to progress 0.5 when [enabled], otherwise to 0.
 */
internal class AnimationProgressCoroutine(
    val composition: j,
    val enabled: Boolean,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as kotlin.coroutines.Continuation<*>) as AnimationProgressCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return AnimationProgressCoroutine(composition, enabled, completion as kotlin.coroutines.Continuation<Any?>)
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
            val progress = if (enabled) 0.5f else 0.0f
            // label is set before the call, so a suspension resumes into the label 1 branch rather
            // than issuing the call again.
            label = 1
            if (com.meituan.android.common.metricx.utils.b.C(composition, progress, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
