/*
 * Wraps a SystemMessage so it can appear as a FeedItem.
 */
package repositories

data class SystemMessageItem(
    val message: SystemMessage
) : FeedItem
