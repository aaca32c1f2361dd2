/*
 * Provides Huawei HMS push for the shared PushProvider base. Support is decided by manufacturer
 * or, failing that, by an EMUI version system property. Connect only enables HMS auto-init, and
 * permission status is always reported as Granted without asking the user. Tokens reach tokenFlow
 * through HuaweiMessageService, and sendToken registers a profile, subscribes to a topic and
 * forwards the latest token to the user repository.
 */
package push.huawei

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.huawei.hms.push.HmsMessaging
import com.huawei.hms.push.HmsProfile
import kotlinx.coroutines.CoroutineScope
import org.slf4j.helpers.o
import org.slf4j.helpers.p
import push.PushProvider
import repositories.UserRepository
import utils.PermissionStatus

class HuaweiPushProvider(
    context: Context,
    private val userinfoRepository: UserRepository,
    applicationScope: CoroutineScope
) : PushProvider(context, userinfoRepository, applicationScope) {
    private val requestCode = 3
    override fun isSupported(): Boolean {
        val manufacturer = Build.MANUFACTURER

        // 제조사가 Huawei 또는 HONOR인지 확인
        if ("HUAWEI".equals(manufacturer, ignoreCase = true) ||
            "HONOR".equals(manufacturer, ignoreCase = true)) {
            return true
        }

        // EMUI나 MagicUI가 설치되어 있는지 확인
        return try {
            // SystemProperties is read through reflection. A missing class or method, a failed
            // call or a non-String result lands in the catch and yields false.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java)
            val emuiVersion = (method.invoke(null, "ro.build.version.emui") as String)

            // EMUI 또는 MagicUI 버전 정보가 존재하는 경우
            !TextUtils.isEmpty(emuiVersion)
        } catch (e: Exception) {
            false
        }
    }

    override fun register() {
        context.o(HuaweiMessageService::class)
    }

    override fun unregister() {
        context.p(HuaweiMessageService::class)
    }


    override fun connect() {
        val messaging = HmsMessaging.getInstance(context)
        messaging.isAutoInitEnabled = true
    }

    override fun getStatus() = PermissionStatus.Granted

    override suspend fun sendToken(token: String?): Boolean {
        // The profile registration and topic subscription run before the token check, so they
        // happen even when no token has arrived and false is returned.
        HmsProfile.getInstance(context).addProfile(
            2,
            token
        )
        val messaging: HmsMessaging = HmsMessaging.getInstance(context)
        messaging.subscribe("NewWorkflow")

        // The forwarded token comes from tokenFlow, whereas addProfile above used the argument.
        val token = tokenFlow.value
        if(token == null) return false
        return userinfoRepository.storePushRegister(
            requestCode,
            token
        )
    }

    override suspend fun fetchToken(): PermissionStatus {
        return PermissionStatus.Granted
    }
}
