package push.factory

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import push.oppo.OppoPushAdaptor
import repositories.UserRepository

/**
 * This object implements the Function3 interface to create and return an instance of the OppoPushAdaptor class.
 * It takes three parameters: Context, UserRepository, and CoroutineScope, and initializes the OppoPushAdaptor
 * with these parameters.
 */
internal object OppoProviderFactory :
    Function3<Context, UserRepository, CoroutineScope, OppoPushAdaptor> {
    override fun invoke(
        context: Context, userRepository: UserRepository,
        appScope: CoroutineScope
    ): OppoPushAdaptor {
        // Returns a new OppoPushAdaptor each time; every instance launches its own collector in
        // appScope.
        return OppoPushAdaptor(context, userRepository, appScope)
    }
}
