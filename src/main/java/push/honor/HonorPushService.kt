/*
 * Receives new Honor push tokens and hands each non-null one to the Koin-registered PushProvider
 * by writing its tokenFlow.
 */
package push.honor

import com.hihonor.push.sdk.HonorMessageService
import org.koin.core.context.GlobalContext
import push.PushProvider
import timber.log.Timber

class HonorPushService: HonorMessageService() {

    override fun onNewToken(p0: String?) {
        super.onNewToken(p0)
        Timber.d("HonorPushService Receiver onReceiveRegId: $p0")
        if(p0 == null) return
        GlobalContext.get().get<PushProvider>().tokenFlow.value = p0
    }
}
