/*
 * Connects the vivo PushClient SDK to PushProvider and stores its token under channel 2. connect
 * initializes the client with the privacy statement agreed and turns push on with a listener built
 * from this adaptor. VivoPushReceiver later fills tokenFlow when a registration id arrives.
 * sendToken adds a profile id and waits for a topic subscription callback before it reads that
 * token.
 */
package push.vivo

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.meituan.android.common.unionid.oneid.NotificationPermissionChecker
import com.meituan.passport.plugins.VivoProfileListener
import com.meituan.passport.service.VivoTurnOnListener
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import java.util.Locale
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import org.slf4j.helpers.h
import push.PushProvider
import repositories.UserRepository
import utils.PermissionStatus

class VivoPushAdaptor(context: Context, private val userinfoRepository: UserRepository, applicationScope: CoroutineScope) :
    PushProvider(context, userinfoRepository, applicationScope) {
    private val channelId = 2
    private val notificationPermission = NotificationPermissionChecker(context)
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun isSupported(): Boolean {
        // The brand is matched case-insensitively as a substring, and a failure while reading it
        // counts as not vivo.
        val isVivo = try {
            Build.BRAND.lowercase(Locale.getDefault()).contains("vivo")
        } catch (e: Exception) {
            false
        }

        // Because of short-circuiting, the SDK is queried only on a vivo brand.
        return isVivo && PushClient.getInstance(context).isSupport
    }

    override fun register() {
        h.j(context, VivoPushReceiver::class, 2)
    }

    override fun unregister() {
        h.j(context, VivoPushReceiver::class, 1)
    }

    override fun connect() {
        try {

            println("AndroidPushAdaptor.init")
            // initialize runs before turnOnPush on the same client; an exception from either is
            // printed and connect still returns normally.
            PushClient.getInstance(context).initialize(PushConfig.Builder().agreePrivacyStatement(true).build())
            PushClient.getInstance(context).turnOnPush(VivoTurnOnListener(10, this))

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun getStatus(): PermissionStatus {
        return if (notificationManager.areNotificationsEnabled()) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Unknown
        }
    }

    override suspend fun sendToken(appid: String?): Boolean {
        // appid is passed as given and may be null.
        PushClient.getInstance(context).addProfileId(appid, VivoProfileListener())
        // Suspends until the topic subscription callback resumes the continuation
        suspendCoroutine<Unit> { continuation ->
            PushClient.getInstance(context)
                .setTopic("NewWorkflow", com.meituan.android.common.locate.provider.VivoTopicListener(10, continuation))
        }
        // This is reached only after the topic listener resumes the continuation; if it never
        // does, sendToken never returns.
        val value = tokenFlow.value ?: return false
        return userinfoRepository.storePushRegister(channelId, value)

    }

    override suspend fun fetchToken(): PermissionStatus {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val result = notificationPermission.f()
            val status = if (result) {
                PermissionStatus.Granted
            } else {
                PermissionStatus.Denied
            }
            statusFlow.value = status
            return status

        } else {
            // Below Android 13 there is no polling, and statusFlow is left untouched.
            return getStatus()
        }
    }
}
