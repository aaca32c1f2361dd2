package push.factory

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import push.vivo.VivoPushAdaptor
import repositories.UserRepository

/**
 * This object implements the Function3 interface to create and return an instance of the VivoPushAdaptor class.
 * It takes three parameters: Context, UserRepository, and CoroutineScope, and initializes the VivoPushAdaptor
 * with these parameters.
 */
internal object VivoProviderFactory :
    Function3<Context, UserRepository, CoroutineScope, VivoPushAdaptor> {
    override fun invoke(
        context: Context, userRepository: UserRepository,
        appScope: CoroutineScope
    ): VivoPushAdaptor {
        // Returns a new VivoPushAdaptor each time; every instance launches its own collector in
        // appScope.
        return VivoPushAdaptor(context, userRepository, appScope)
    }
}
