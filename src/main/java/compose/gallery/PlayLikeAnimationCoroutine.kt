package compose.gallery

import androidx.compose.runtime.MutableState
import io.github.alexzhirkevich.compottie.A
import io.github.alexzhirkevich.compottie.j
import kotlinx.coroutines.C

/**
 * Plays the like animation only after the unlock action succeeds; a failed unlock returns without
 * touching the animation state.
 */
suspend fun C.playLikeAnimation(
    unlockAction: suspend (Boolean) -> Result<Boolean>,
    liked: Boolean,
    animationState: j,
    animatable: A,
    isPlayingState: MutableState<Boolean>
) {
    val unlock = unlockAction(liked)
    if (unlock.isFailure) return
    runCatching {
        // A true unlock result plays at half speed, otherwise at normal speed.
        val speed = if (unlock.getOrThrow()) 0.5f else 1f
        com.meituan.privacy.a.j(animationState, animatable, isPlayingState, speed)
    }
}
