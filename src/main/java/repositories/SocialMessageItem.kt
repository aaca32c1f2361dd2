/*
 * Wraps a single SocialMessage so it can appear wherever a FeedItem is expected.
 */
package repositories

data class SocialMessageItem(val message: SocialMessage) : FeedItem
