package push.factory

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import push.huawei.HuaweiPushProvider
import repositories.UserRepository

/**
 * This object implements the Function3 interface to create and return an instance of the HuaweiPushProvider class.
 * It takes three parameters: Context, UserInfoRepository, and CoroutineScope, and initializes the HuaweiPushProvider
 * with these parameters.
 */
internal object HuaweiProviderFactory :
    Function3<Context, UserRepository, CoroutineScope, HuaweiPushProvider> {
    override fun invoke(
        context: Context, userRepository: UserRepository,
        appScope: CoroutineScope
    ): HuaweiPushProvider {
        // A new HuaweiPushProvider is created per call, each launching a collector in appScope.
        return HuaweiPushProvider(context, userRepository, appScope)
    }
}
