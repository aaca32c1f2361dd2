package compose.gallery

import io.github.alexzhirkevich.compottie.j

/**
 * Animates [composition] to progress 0.5 when [enabled], otherwise to 0.
 */
class AnimationProgressCoroutine(
    val composition: j,
    val enabled: Boolean,
    completion: kotlin.coroutines.c?,
) : kotlin.coroutines.jvm.internal.i(2, completion), kotlin.jvm.functions.n {
    var label: Int = 0

    override fun n(scope: Any?, continuation: Any?): Any? {
        return (p(scope as kotlinx.coroutines.C, continuation as kotlin.coroutines.c) as AnimationProgressCoroutine)
            .v(kotlin.A.a)
    }

    override fun p(value: Any?, completion: kotlin.coroutines.c): kotlin.coroutines.c {
        return AnimationProgressCoroutine(composition, enabled, completion)
    }

    /**
     * Animates once: label 0 starts it, label 1 only checks the result after the animation
     * suspends.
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
            // 0.5 when enabled, otherwise back to 0.
            val progress = if (enabled) 0.5f else 0.0f
            label = 1
            if (com.meituan.android.common.metricx.utils.b.C(composition, progress, this) === suspended) {
                return suspended
            }
        }
        return kotlin.A.a
    }
}
