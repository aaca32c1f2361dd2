package app.network

import com.sankuai.alvevex.KoinDefinitionDispatcher
import kotlin.reflect.KClass
import kotlinx.coroutines.C
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.a
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import push.PushProvider
import repositories.AuthRepository
import repositories.GalleryApiClient
import repositories.GalleryRepository
import repositories.GalleryRepository2
import repositories.HistoryRepository
import repositories.LikedWorkRepository
import repositories.NetworkRepository
import repositories.RelationRepository
import repositories.TaskRepository
import repositories.TopicRepository
import repositories.UserProfileApi
import repositories.UserRelationRepository
import repositories.UserRepository

/**
 * Registers KoinDefinitionDispatcher's definition [id] as a singleton of [type] in the root scope,
 * in the lowered form SwitchFunction1 case 3 registers the app module's singletons by.
 */
@Suppress("UNCHECKED_CAST")
private fun a.dispatcherSingle(id: Int, type: KClass<*>, qualifier: Qualifier? = null, bound: KClass<*>? = null) {
    // Every definition lives in the root scope. qualifier tells apart definitions of the same
    // type, as with the user and workflow stores.
    val factory = org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(org.koin.core.registry.a.c, type, qualifier, KoinDefinitionDispatcher(id), Kind.Singleton))
    // The factory is added to this module. Without this, the definition could not be resolved.
    a(factory)
    // The definition is bound to bound as well, so lookups by that type also get this singleton.
    // Otherwise only type resolves.
    if (bound != null) (org.koin.core.definition.KoinDefinition(this, factory) as KoinDefinition<Any>).bind(bound as KClass<Any>)
}

/** The app-wide coroutine scope that repositories run their background work in, and the IO dispatcher (the network monitor is the app module's, SwitchFunction1 case 3). */
object CoreModule {
    val module = module {
        // Binding to CoroutineScope means a request for CoroutineScope gets this C singleton.
        dispatcherSingle(9, C::class, bound = CoroutineScope::class)
        // No definition of the dispatcher makes the IO dispatcher it reads under this qualifier.
        single<CoroutineDispatcher>(named(StoragePaths.IO)) { Dispatchers.IO }
    }
}

/** The stored user session and workflow cache (DataStore, JSON files under the app's files directory). */
object DataStoreModuleA {
    val module = module {
        // Both stores have the type DataStoreHolder, so only the USER and WORKFLOW qualifiers tell
        // them apart. A lookup without a qualifier finds neither.
        dispatcherSingle(12, DataStoreHolder::class, named(StoreType.USER))
        dispatcherSingle(13, DataStoreHolder::class, named(StoreType.WORKFLOW))
        // The preferences store (the topic page's prize reservations), which no dispatcher id makes.
        single(named<models.PreferencesStore>()) { DataStoreHolder(models.PreferencesStore()) }
    }
}

/** The local task database (AppDatabase, under the files directory) and its task DAO; the task repository over it. */
object DbModule {
    val module = module {
        // Ids 0 and 23 register two different types, both called TaskRepository, one from models
        // and one from repositories.
        dispatcherSingle(0, models.TaskRepository::class)
        dispatcherSingle(23, TaskRepository::class)
    }
}

/** The media player's data source factory; its OkHttp client's interceptor adds the logged-in user's token. */
object TokenInterceptorModule {
    val module = module {
        dispatcherSingle(29, androidx.media3.datasource.okhttp.a::class)
    }
}

/** The repositories that talk to the app's API through the shared HttpClient, and the push provider. */
object FlowNetworkModule {
    val module = module {
        dispatcherSingle(14, LikedWorkRepository::class)
        // The push provider: the first vendor whose push service is on the device is registered,
        // every other one released; with none, the fallback.
        dispatcherSingle(16, PushProvider::class)
        dispatcherSingle(17, GalleryRepository2::class)
        dispatcherSingle(18, HistoryRepository::class)
        dispatcherSingle(19, RelationRepository::class)
        dispatcherSingle(20, UserProfileApi::class)
        dispatcherSingle(21, NetworkRepository::class)
        dispatcherSingle(22, UserRepository::class)
        dispatcherSingle(24, GalleryRepository::class)
        dispatcherSingle(25, UserRelationRepository::class)
        dispatcherSingle(26, AuthRepository::class)
        // A lookup for TopicRepository gets this GalleryApiClient singleton.
        dispatcherSingle(27, GalleryApiClient::class, bound = TopicRepository::class)
        dispatcherSingle(28, DiContext::class)
    }
}

/** Socket clients: the app opens none. */
object SocketClientModuleA {
    /**
     * Loading this empty module adds no definitions.
     */
    val modules = module { }
}

/** STOMP messaging: the app opens none. */
object StompModule {
    val modules = module { }
}
