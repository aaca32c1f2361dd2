/*
 * Suspending action that sends one Unit to the owner's removeChannel when canEdit is true;
 * otherwise it does nothing.
 */
package viewmodels

class ChannelSendLambda(
    completion: Any?,
    private val owner: TopicViewModel,
    private val canEdit: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (canEdit) {
            owner.removeChannel.send(Unit)
        }
    }
}
