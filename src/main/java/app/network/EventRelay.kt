package app.network

import repositories.RepositoryEvent

/** Relays repository events to [handler] (the start-up hub's case 12 collects into it). */
class EventRelay(val handler: Handler) {
    /**
     * A single-method fun interface, so a Kotlin lambda can be passed as the handler.
     */
    fun interface Handler {
        fun handle(event: RepositoryEvent)
    }
}
