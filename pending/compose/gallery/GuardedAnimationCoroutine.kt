package compose.gallery

import io.github.alexzhirkevich.compottie.j

/**
 * Like [AnimationProgressCoroutine], but does nothing while [animationSuppressed] holds true.
 */
class GuardedAnimationCoroutine(
    val composition: j,
    val enabled: Boolean,
    val animationSuppressed: androidx.compose.runtime.Z,
    completion: kotlin.coroutines.c?,
) : kotlin.coroutines.jvm.internal.i(2, completion), kotlin.jvm.functions.n {
    var label: Int = 0

    override fun n(scope: Any?, continuation: Any?): Any? {
        return (p(scope as kotlinx.coroutines.C, continuation as kotlin.coroutines.c) as GuardedAnimationCoroutine)
            .v(kotlin.A.a)
    }

    override fun p(value: Any?, completion: kotlin.coroutines.c): kotlin.coroutines.c {
        return GuardedAnimationCoroutine(composition, enabled, animationSuppressed, completion)
    }

    /**
     * The suppression flag is read once at start; a later change does not start or stop this run.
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
            // When suppressed the coroutine finishes at once and label stays 0.
            if (!(animationSuppressed.getValue() as Boolean)) {
                val progress = if (enabled) 0.5f else 0.0f
                label = 1
                if (com.meituan.android.common.metricx.utils.b.C(composition, progress, this) === suspended) {
                    return suspended
                }
            }
        }
        return kotlin.A.a
    }
}
