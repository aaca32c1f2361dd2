/*
 * Adapts the Xiaomi push SDK to the app's PushProvider contract. connect() puts an application
 * context into the SDK's static fields, registers a connectivity receiver if none is registered
 * yet, and schedules a task. XiaomiPushReceiver writes the registration token into tokenFlow, and
 * sendToken() later reads that flow and stores the token through the repository. fetchToken() and
 * getStatus() turn notification state into a PermissionStatus.
 */
package push.xiaomi

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import com.xiaomi.mipush.sdk.i
import com.xiaomi.mipush.sdk.r
import com.xiaomi.push.E
import com.xiaomi.push.f
import com.xiaomi.push.n2
import com.xiaomi.push.q2
import com.xiaomi.push.service.G
import com.xiaomi.push.service.receivers.NetworkStatusReceiver
import kotlinx.coroutines.CoroutineScope
import org.slf4j.helpers.o
import org.slf4j.helpers.p
import push.PushProvider
import repositories.UserRepository
import utils.PermissionStatus

class XiaomiPushProvider(
    context: Context,
    userInfoRepository: UserRepository,
    applicationScope: CoroutineScope,
) : PushProvider(context, userInfoRepository, applicationScope) {
    /**
     * Constant type tag sent with every token stored through storePushRegister.
     */
    private val pushType: Int = 4

    private val notificationPermission: com.meituan.android.common.unionid.oneid.NotificationPermissionChecker =
        com.meituan.android.common.unionid.oneid.NotificationPermissionChecker(context)

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager

    /**
     * The match ignores case, so "Xiaomi" and "XIAOMI" both count; any other brand returns false.
     */
    override fun isSupported(): Boolean {
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
    }

    override fun register() {
        context.o(XiaomiPushReceiver::class)
    }

    override fun unregister() {
        context.p(XiaomiPushReceiver::class)
    }

    override fun connect() {
        val config = E(10)
        i.f(context, "context")
        // Falls back to the given context when applicationContext is null.
        i.a_3 = context.applicationContext ?: context
        val appContext = i.a_3
        q2.a_3 = appContext.applicationContext
        // Listen for connectivity changes unless the receiver is already registered
        if (!NetworkStatusReceiver.a()) {
            val receiverContext = i.a_3
            // A registration failure is only logged, and connect() goes on with the remaining SDK
            // setup.
            try {
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                filter.addCategory("android.intent.category.DEFAULT")
                n2.m(receiverContext.applicationContext, NetworkStatusReceiver(null), filter)
            } catch (e: Throwable) {
                com.xiaomi.channel.commonutils.logger.a.d("dynamic register network status receiver failed:$e")
            }
            com.xiaomi.push.s.b(i.a_3)
        }
        val pushConfig = r.a(i.a_3)
        pushConfig.b = config
        G.b(pushConfig.a_3).h(67, true)
        f.a(appContext).c(com.meituan.metrics.traffic.TaskRunnable(14), 0)
    }

    /**
     * Disabled notifications map to Unknown, not Denied, and this path does not update statusFlow.
     */
    override fun getStatus(): PermissionStatus =
        if (notificationManager.areNotificationsEnabled()) PermissionStatus.Granted else PermissionStatus.Unknown

    override suspend fun sendToken(token: String?): Boolean {
        val context = context
        // A null or empty token skips the account call, and the token that gets stored always
        // comes from tokenFlow, not from this argument.
        if (!TextUtils.isEmpty(token)) {
            i.x(context, "set-account", token)
        }
        i.y(context, "NewWorkflow")
        val pushToken = tokenFlow.value
        // tokenFlow stays null until the receiver sees a successful registration, so calling this
        // earlier returns false.
        if (pushToken == null) {
            return false
        }
        return userInfoRepository.storePushRegister(pushType, pushToken)
    }

    override suspend fun fetchToken(): PermissionStatus {
        // Below API 33 there is no runtime notification permission, so the status falls back to
        // whether notifications are enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return getStatus()
        }
        val status =
            if (notificationPermission.f()) PermissionStatus.Granted else PermissionStatus.Denied
        statusFlow.value = status
        return status
    }
}
