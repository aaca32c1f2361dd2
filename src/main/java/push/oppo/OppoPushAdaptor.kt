/*
 * Connects the HeyTap push SDK to the PushProvider contract so that an OPPO push token can be
 * stored under channel 1 and notification permission can be tracked. connect initializes the SDK
 * and registers it with a callback built from this adaptor. sendToken then reads tokenFlow and
 * hands its value to the repository, so it succeeds only after a token has arrived. fetchToken
 * picks a permission path by Android version and publishes the result on statusFlow, while
 * getStatus only reads the system notification setting.
 */
package push.oppo

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.heytap.msp.push.service.DataMessageCallbackService
import com.meituan.android.common.locate.provider.OppoRegisterCallback
import com.meituan.android.common.unionid.oneid.NotificationPermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds
import org.slf4j.helpers.h
import push.PushProvider
import repositories.UserRepository
import utils.PermissionStatus

class OppoPushAdaptor(context: Context, private val userinfoRepository: UserRepository, applicationScope: CoroutineScope) :
    PushProvider(context, userinfoRepository, applicationScope) {
    /**
     * Tags this provider's token when it is stored in the repository; the vivo adaptor uses 2.
     */
    private val channelId = 1
    private val notificationPermission = NotificationPermissionChecker(context)
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun isSupported(): Boolean {
        return HeytapPushManager.isSupportPush(context)
    }

    override fun register() {
        h.o(context, CompatibleDataMessageCallbackService::class, DataMessageCallbackService::class)
    }

    override fun unregister() {
        h.p(context, CompatibleDataMessageCallbackService::class, DataMessageCallbackService::class)
    }

    override fun connect() {
        HeytapPushManager.init(context, true)
        try {
            // Any exception from registration is swallowed, so connect returns normally even when
            // no token will follow.
            HeytapPushManager.register(context, "YOUR_APP_KEY", "YOUR_APP_SECRET", OppoRegisterCallback(this))
        } catch (e: Exception) {
        }
    }

    override fun getStatus(): PermissionStatus {
        // A disabled switch maps to Unknown rather than Denied; the polling loop in fetchToken
        // treats anything but Granted as not yet granted.
        return if (notificationManager.areNotificationsEnabled()) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Unknown
        }

    }

    override suspend fun sendToken(appid: String?): Boolean {
        // With no token yet, this returns false without calling the repository.
        val value = tokenFlow.value ?: return false
        return userinfoRepository.storePushRegister(channelId, value)

    }

    override suspend fun fetchToken(): PermissionStatus {

        // On Android 13 and later, the checker's boolean maps directly to Granted or Denied, and
        // that value is published.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val result = notificationPermission.f()
            val status = if (result) {
                PermissionStatus.Granted
            } else {
                PermissionStatus.Denied
            }
            statusFlow.value = status
            return status

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // This branch covers only API 32 and returns the current setting without writing
            // statusFlow.
            return getStatus()

        } else {
            // coroutineScope lets the loop return early from the lambda. If permission is granted
            // after the third delay, Granted is returned after about three seconds. If it is never
            // granted, Denied follows after about ten seconds.
            return coroutineScope {
                HeytapPushManager.requestNotificationPermission()
                // Poll the permission state once per second, up to ten times
                for (i in 0 until 10) {
                    // On cancellation the loop breaks and falls through to publishing Denied.
                    if (!isActive) break
                    delay(1.seconds)
                    val status = getStatus()
                    if (status == PermissionStatus.Granted) {
                        statusFlow.value = status
                        return@coroutineScope status
                    }
                }

                statusFlow.value = PermissionStatus.Denied

                return@coroutineScope PermissionStatus.Denied

            }
        }
    }
}
