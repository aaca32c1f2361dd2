package app.network

import models.PreferencesStore

/** Sets a flag (true) under its key in the stored preferences, as a preferences update (a topic's prize reservation). */
class SetFlagAction(private val key: String, continuation: Any?) : suspend (Any) -> Any {
    override suspend fun invoke(store: Any): Any {
        // Throws ClassCastException for anything other than a PreferencesStore.
        val preferences = store as PreferencesStore
        // A null map counts as empty. An existing entry under key is overwritten with true.
        return preferences.copy(booleanMutableMap = (preferences.booleanMutableMap.orEmpty() + (key to true)).toMutableMap())
    }
}
