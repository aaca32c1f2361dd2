package repositories

/** One row of the message centre's list: a social message or a system message. */
interface FeedItem

/** The name the message pages give a row. */
typealias PageItem = FeedItem
