package push

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repositories.UserRepository
import utils.PermissionStatus
import utils.PushFlowCollector

/**
 * Each provider starts its flow collector in the application scope, so the collector lives as long
 * as that scope, not the provider.
 */
abstract class PushProvider(
    protected val context: Context,
    internal val userInfoRepository: UserRepository,
    applicationScope: CoroutineScope
) {

    /**
     * Starts as null until a token is fetched; collectors must treat null as no token yet.
     */
    val tokenFlow = MutableStateFlow<String?>(null)
    /**
     * JvmField exposes statusFlow as a plain field to Java callers; it starts as Unknown.
     */
    @JvmField
    val statusFlow = MutableStateFlow(PermissionStatus.Unknown)

    init {
        // The collector starts here, during construction, so it runs before any subclass fields
        // are initialized and sees this provider only partly built.
        applicationScope.launch(block = PushFlowCollector(this, null))
    }

    /**
     * Asks for the notification permission where the vendor needs it; the resulting status.
     */
    abstract suspend fun fetchToken(): PermissionStatus

    /**
     * Binds the logged-in account to the vendor's push and sends the push token to the server.
     * @param token The account (user id) to bind
     * @return whether the push token was stored
     */
    internal abstract suspend fun sendToken(token: String?): Boolean

    /**
     * Checks if the current device supports the push notification service
     * @return `true` if the device supports the push notification service, `false` otherwise
     */
    abstract fun isSupported(): Boolean

    /**
     * Registers the current device for push notifications
     */
    internal abstract fun register()

    /**
     * Unregisters the current device from push notifications
     */
    abstract fun unregister()

    /**
     * Connects to the push notification service
     */
    abstract fun connect()

    /**
     * Gets the current status of the push notification service
     * @return The current status of the push notification service as a [PermissionStatus] value
     */
    abstract fun getStatus(): PermissionStatus
}
