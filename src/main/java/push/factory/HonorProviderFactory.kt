package push.factory

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import push.honor.HonorPushProvider
import repositories.UserRepository

/**
 * This object implements the Function3 interface to create and return an instance of the HonorPushProvider class.
 * It takes three parameters: Context, UserRepository, and CoroutineScope, and initializes the HonorPushProvider
 * with these parameters.
 */
internal object HonorProviderFactory :
    Function3<Context, UserRepository, CoroutineScope, HonorPushProvider> {
    override fun invoke(
        context: Context, userInfoRepository: UserRepository,
        appScope: CoroutineScope
    ): HonorPushProvider {
        // Every call returns a fresh HonorPushProvider that starts its own collector in appScope.
        return HonorPushProvider(context, userInfoRepository, appScope)
    }
}
