package repositories

/** An event a repository sends; the start-up hub's case 12 relays each to its handler. */
interface RepositoryEvent
