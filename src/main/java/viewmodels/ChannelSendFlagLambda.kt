/*
 * Suspending action that sends Unit to the owner's removeChannel only when isAdmin is true.
 */
package viewmodels

class ChannelSendFlagLambda(
    private val owner: TopicViewModel,
    private val isAdmin: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isAdmin) {
            owner.removeChannel.send(Unit)
        }
    }
}
