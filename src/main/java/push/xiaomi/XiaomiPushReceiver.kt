/*
 * Takes the SDK's registration result and, when resultCode is 0, puts the first command argument
 * into the Koin-resolved PushProvider's tokenFlow.
 */
package push.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import org.koin.core.context.GlobalContext
import push.PushProvider

class XiaomiPushReceiver : PushMessageReceiver() {
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        val pushProvider = GlobalContext.get().get<PushProvider>()
        if (message != null && message.resultCode == 0L) {
            // An empty argument list gives null here and clears the token.
            val token = message.commandArguments.getOrNull(0)
            pushProvider.tokenFlow.value = token
        }
    }


}
