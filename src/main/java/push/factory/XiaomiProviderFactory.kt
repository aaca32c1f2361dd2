package push.factory

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import push.xiaomi.XiaomiPushProvider
import repositories.UserRepository as UserInfoRepository

/**
 * This object implements the Function3 interface to create and return an instance of the XiaomiPushProvider class.
 * It takes three parameters: Context, UserInfoRepository, and CoroutineScope and initializes the XiaomiPushProvider
 * with these parameters.
 */
internal object XiaomiProviderFactory :
    Function3<Context, UserInfoRepository, CoroutineScope, XiaomiPushProvider> {
    override fun invoke(
        context: Context, userInfoRepository: UserInfoRepository,
        appScope: CoroutineScope
    ): XiaomiPushProvider {
        // A new provider is built on every call, and each one launches its own collector in
        // appScope.
        return XiaomiPushProvider(context, userInfoRepository, appScope)
    }
}
