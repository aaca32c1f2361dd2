// Stand-ins for Compose's interaction sources under their short names: j is an Interaction, l a
// MutableInteractionSource (a tryEmit, b the flow of interactions, c emit with the caller's
// continuation), m its plain implementation, which hands each interaction on to the collectors.
package androidx.compose.foundation.interaction

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface j

interface l {
    fun a(interaction: j): Boolean

    fun b(): Flow<j>

    fun c(interaction: j, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

class m : l {
    private val interactions = MutableSharedFlow<j>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun a(interaction: j): Boolean = interactions.tryEmit(interaction)

    override fun b(): Flow<j> = interactions

    override fun c(interaction: j, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { interactions.emit(interaction) }).startCoroutineUninterceptedOrReturn(continuation)
}
