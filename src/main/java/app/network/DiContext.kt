package app.network

/** A paged message source the message screens refresh on pull and extend at the list's end. */
interface DiContext {
    suspend fun refresh()

    /** Loads the messages after the one with this id. */
    suspend fun loadMore(lastId: String)

    /** Marks the message with this id read. */
    suspend fun markRead(id: String)
}
