package push.other

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import push.PushProvider
import repositories.UserRepository
import utils.PermissionStatus

/**
 * The provider used when no vendor push service is on the device: it never gets a push token,
 * so nothing is registered on the server.
 */
class FallbackPushProvider(
    context: Context,
    userRepository: UserRepository,
    applicationScope: CoroutineScope,
) : PushProvider(context, userRepository, applicationScope) {
    /**
     * Never asks the system; the status is always Unknown.
     */
    override suspend fun fetchToken(): PermissionStatus = getStatus()

    /**
     * Nothing is sent; false tells the caller that no token reached the server.
     */
    override suspend fun sendToken(token: String?): Boolean = false

    override fun isSupported(): Boolean = true

    override fun register() {}

    override fun unregister() {}

    override fun connect() {}

    override fun getStatus(): PermissionStatus = PermissionStatus.Unknown
}
