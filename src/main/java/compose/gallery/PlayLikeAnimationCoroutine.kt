package compose.gallery

import androidx.compose.runtime.MutableState
import io.github.alexzhirkevich.compottie.A
import io.github.alexzhirkevich.compottie.j
import kotlinx.coroutines.C

/**
 * Plays the like animation only after the unlock action succeeds; a failed unlock returns without
 * touching the animation state.
 */
private suspend fun C.playLikeAnimation(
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

/**
 * The like animation a gallery work's like launches (compose.gallery.LaunchAction kind 0):
 * playLikeAnimation with the values it was made with, the unlock a suspend function of the liked flag.
 */
class PlayLikeAnimationCoroutine(
    private val unlockAction: Any,
    private val liked: Boolean,
    private val animationState: j,
    private val animatable: A,
    private val isPlayingState: MutableState<Boolean>,
    completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Launched through kotlinx.coroutines.E.x, which hands the block the launched coroutine's own scope.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        C.of(scope.coroutineContext).playLikeAnimation(unlockAction as suspend (Boolean) -> Result<Boolean>, liked, animationState, animatable, isPlayingState)
}
