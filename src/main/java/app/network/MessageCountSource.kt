package app.network

import repositories.AuthRepository

/** What the message-count flow reads: the repository of the message centre, whose counts it fetches. */
interface MessageCountSource {
    /**
     * The counts come from this repository. Its type is non-null, so every implementer must supply
     * one.
     */
    val messageRepository: AuthRepository
}
