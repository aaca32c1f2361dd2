/*
 * Receives new HMS push tokens, skips null or empty ones, and publishes the rest to the
 * Koin-registered PushProvider's tokenFlow.
 */
package push.huawei

import com.huawei.hms.push.HmsMessageService
import org.koin.core.context.GlobalContext
import push.PushProvider
import timber.log.Timber

class HuaweiMessageService: HmsMessageService() {

    override fun onNewToken(token: String?) {
        Timber.d("HuaweiMessageService Receiver onReceiveRegId: $token")
        if(token.isNullOrEmpty()) return
        GlobalContext.get().get<PushProvider>().tokenFlow.value = token
    }
}
