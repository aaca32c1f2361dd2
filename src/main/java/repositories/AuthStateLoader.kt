/*
 * Turns the first stored user-info snapshot into Authorized, or into LoggedOutState when it holds
 * no user.
 */
package repositories

import app.network.DataStoreHolder
import kotlinx.coroutines.flow.first
import models.UserInfoStore

class AuthStateLoader(private val dataStore: DataStoreHolder) {
    suspend fun load(): AuthState {
        val info = (dataStore.store.first() as UserInfoStore).userInfo
        return if (info != null) Authorized(info) else LoggedOutState
    }
}
