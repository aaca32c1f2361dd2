package compose.gallery

import androidx.compose.foundation.interaction.j
import androidx.compose.foundation.interaction.l

/**
 * Interaction source that accepts every interaction and never emits any.
 */
class NoOpInteractionSource : l {
    /**
     * Every interaction is accepted and dropped, so nothing is ever delivered to collectors.
     */
    override fun a(interaction: j): Boolean {
        return true
    }

    override fun b(): kotlinx.coroutines.flow.Flow<j> {
        return kotlinx.coroutines.flow.emptyFlow()
    }

    /**
     * Returns at once without suspending or emitting.
     */
    override fun c(interaction: j, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        return Unit
    }
}
