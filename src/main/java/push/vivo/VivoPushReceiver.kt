/*
 * Takes the vivo registration id and writes it into the PushProvider resolved from Koin's global
 * container, where sendToken reads tokenFlow.
 */
package push.vivo

import android.content.Context
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import org.koin.core.context.GlobalContext
import push.PushProvider

class VivoPushReceiver : OpenClientPushMessageReceiver() {

    override fun onReceiveRegId(context: Context?, regId: String?) {

        // A null id is ignored and leaves the current token in place.
        regId?.let {
            val repository: PushProvider = GlobalContext.get().get()
            repository.tokenFlow.value = it
        }

    }
}
