/*
 * Gives a social message item a new relationType, taken from tagCounts under its sender's user id,
 * by building a new SocialMessageItem that copies every other field. Any other kind of feed item,
 * or a sender missing from the map, comes back unchanged as the same instance.
 */
package repositories

class EventCountMapper(
    private val repository: AuthRepository,
    private val tagCounts: Map<String, Int>
) {
    suspend operator fun invoke(state: FeedItem): FeedItem {
        if (state !is SocialMessageItem) return state
        val message = state.message
        val newRelationType = tagCounts[message.fromUserId] ?: return state

        return SocialMessageItem(
            SocialMessage(
                msgId = message.msgId,
                userId = message.userId,
                userName = message.userName,
                userAvatar = message.userAvatar,
                isCreator = message.isCreator,
                isVip = message.isVip,
                relationType = newRelationType,
                msgType = message.msgType,
                smallText = message.smallText,
                eventTime = message.eventTime,
                taskId = message.taskId,
                smallPic = message.smallPic,
                fromUserId = message.fromUserId,
                eventDesc = message.eventDesc,
                canFollow = message.canFollow
            )
        )
    }
}
