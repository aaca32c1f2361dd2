package app.network

/** The Koin qualifiers of the two DataStore-backed stores: the user session and the workflow cache. */
enum class StoreType { USER, WORKFLOW }
