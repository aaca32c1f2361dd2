/*
 * Calls d with a null argument on the held object and returns whatever it yields.
 */
package viewmodels

class CollectInteractionContinuation(
    private val interactionSource: androidx.compose.foundation.interaction.f
): suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return interactionSource.d(null)
    }
}
