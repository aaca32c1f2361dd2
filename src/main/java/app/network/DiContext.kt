package app.network

/** A paged message source the message screens refresh on pull and extend at the list's end. */
interface DiContext {
    suspend fun refresh()

    suspend fun loadMore()
}
