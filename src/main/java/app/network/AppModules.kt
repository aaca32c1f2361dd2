package app.network

import androidx.room.Room
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import models.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import models.UserInfoStore
import models.WorkflowStore
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import push.PushProvider
import push.factory.HonorProviderFactory
import push.factory.HuaweiProviderFactory
import push.factory.OppoProviderFactory
import push.factory.VivoProviderFactory
import push.factory.XiaomiProviderFactory
import push.other.FallbackPushProvider
import repositories.AuthRepository
import repositories.GalleryApiClient
import repositories.GalleryRepository
import repositories.GalleryRepository2
import repositories.LikedWorkRepository
import repositories.NetworkRepository
import repositories.RelationRepository
import repositories.TaskRepository
import repositories.TopicRepository
import repositories.UserProfileApi
import repositories.UserRelationRepository
import repositories.UserRepository
import unnamed.DeviceInfo
import utils.NetworkConnectivityMonitor

/** The app-wide coroutine scope that repositories run their background work in, and the IO dispatcher (the network monitor is the app module's, SwitchFunction1 case 3). */
object CoreModule {
    val module = module {
        single<CoroutineScope> { MainScope() }
        single<CoroutineDispatcher>(named(StoragePaths.IO)) { Dispatchers.IO }
    }
}

/** The stored user session and workflow cache (DataStore, JSON files under the app's files directory). */
object DataStoreModuleA {
    val module = module {
        single { DataStoreHolder(UserInfoStore(null, privacyAgreed = false, portraitRightAgreed = false)) }
        single(named(StoreType.WORKFLOW)) { DataStoreHolder(WorkflowStore(null, null)) }
    }
}

/** The local task database (AppDatabase, under the files directory) and its task DAO; the task repository over it. */
object DbModule {
    val module = module {
        single {
            Room.databaseBuilder<AppDatabase>(get(), "${get<DeviceInfo>().filesDir}/alvevex.db")
                .fallbackToDestructiveMigration(dropAllTables = true)
                .build()
                .getTaskDao()
        }
        single { TaskRepository(get(), get(named(StoragePaths.IO)), get(), get(), get()) }
    }
}

/** The OkHttp client for media downloads; its interceptor adds the logged-in user's token. */
object TokenInterceptorModule {
    val module = module {
        single<OkHttpClient> { OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(get())).build() }
    }
}

/** The repositories that talk to the app's API through the shared HttpClient. */
object FlowNetworkModule {
    val module = module {
        single { UserRepository(get<HttpClient>(), get(), get(), get()) }
        single { RelationRepository(get()) }
        single { GalleryRepository(get(), get(), get()) }
        single { GalleryRepository2(get(), get(), get()) }
        single { UserProfileApi(get()) }
        single { UserRelationRepository(get()) }
        single { AuthRepository(get(), get(), get()) }
        single { GalleryApiClient(get()) } bind TopicRepository::class
        single { LikedWorkRepository() }
        // The push provider: the first vendor whose push service is on the device is registered,
        // every other one released; with none, the fallback. The provider posts the push token
        // (user/storePushRegister) once there is a login and the permission.
        single<PushProvider> {
            val candidates = listOf(HonorProviderFactory, HuaweiProviderFactory, OppoProviderFactory, VivoProviderFactory, XiaomiProviderFactory).map { it(get(), get(), get()) }
            val chosen = candidates.firstOrNull { it.isSupported() }
            candidates.forEach { if (it === chosen) it.register() else it.unregister() }
            chosen ?: FallbackPushProvider(get(), get(), get())
        }
        single { NetworkRepository(get(), get<NetworkConnectivityMonitor>(), get(named(StoreType.WORKFLOW)), get()) }
    }
}

/** Socket clients: the app opens none. */
object SocketClientModuleA {
    val modules = module { }
}

/** STOMP messaging: the app opens none. */
object StompModule {
    val modules = module { }
}
