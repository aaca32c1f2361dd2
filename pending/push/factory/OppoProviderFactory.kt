package push.factory

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import push.oppo.OppoPushAdaptor
import repositories.UserInfoRepository

/**
 * This object implements the Function3 interface to create and return an instance of the OppoPushAdaptor class.
 * It takes three parameters: Context, UserInfoRepository, and CoroutineScope, and initializes the OppoPushAdaptor
 * with these parameters.
 */
internal object OppoProviderFactory :
    Function3<Context, UserInfoRepository, CoroutineScope, OppoPushAdaptor> {
    override fun invoke(
        context: Context, userRepository: UserInfoRepository,
        appScope: CoroutineScope
    ): OppoPushAdaptor {
        // Returns a new OppoPushAdaptor each time; every instance launches its own collector in
        // appScope.
        return OppoPushAdaptor(context, userRepository, appScope)
    }
}
