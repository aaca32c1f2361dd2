/*
 * Provides Honor push for the shared PushProvider base. It reports support only on Honor-branded
 * devices that the Honor client accepts, starts that client on connect, and publishes notification
 * state to statusFlow as a PermissionStatus. Tokens are never requested here: HonorPushService
 * writes them into tokenFlow, and sendToken forwards the latest one to the user repository.
 */
package push.honor

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.hihonor.push.sdk.HonorPushClient
import com.meituan.android.common.unionid.oneid.NotificationPermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.helpers.o
import org.slf4j.helpers.p
import push.PushProvider
import repositories.UserRepository
import utils.PermissionStatus

/**
 * Honor Push Proivder
 */
class HonorPushProvider(
    context: Context,
    private val userinfoRepository: UserRepository,
    private val applicationScope: CoroutineScope
) : PushProvider(context, userinfoRepository, applicationScope) {

    private val requestCode = 5
    /**
     * Checked once at construction, so isSupported reuses this result instead of asking the client
     * again.
     */
    private val honorSupported = HonorPushClient.getInstance().checkSupportHonorPush(context)
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notificationPermission = NotificationPermissionChecker(context)
    override fun isSupported(): Boolean {
        return Build.MANUFACTURER.equals("HONOR", ignoreCase = true) && honorSupported
    }

    override fun register() {
        context.o(HonorPushService::class)
    }

    override fun unregister() {
        context.p(HonorPushService::class)
    }

    override fun connect() {
        HonorPushClient.getInstance().init(context, true)
        // Publishes the current notification state after the client starts, so observers of
        // statusFlow get an initial value.
        applicationScope.launch {
            statusFlow.value = getStatus()
        }
    }

    override fun getStatus(): PermissionStatus {
        // Disabled notifications map to Unknown, not Denied; only fetchToken reports Denied.
        return if(notificationManager.areNotificationsEnabled()) PermissionStatus.Granted else PermissionStatus.Unknown
    }

    override suspend fun sendToken(token: String?): Boolean {
        // The stored token is the latest value in tokenFlow, not the argument. If no token has
        // arrived yet, nothing is sent and false is returned.
        val token = tokenFlow.value
        if(token == null) return false
        return userinfoRepository.storePushRegister(
            requestCode,
            token
        )
    }

    override suspend fun fetchToken(): PermissionStatus {
        // token 요청은 없고 단순히 퍼미션만 요청
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return getStatus()
        val granted = notificationPermission.f()
        val status = if(granted) PermissionStatus.Granted else PermissionStatus.Denied
        statusFlow.value = status
        return status
    }
}
