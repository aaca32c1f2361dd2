package app.network

import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import models.UserInfoStore
import okhttp3.OkHttpClient
import org.koin.dsl.bind
import org.koin.dsl.module
import repositories.AuthRepository
import repositories.GalleryApiClient
import repositories.TopicRepository
import repositories.RelationRepository
import repositories.UserRelationRepository
import repositories.UserRepository

/** The app-wide coroutine scope that repositories run their background work in. */
object CoreModule {
    val module = module {
        single<CoroutineScope> { MainScope() }
    }
}

/** The stored user session (DataStore, JSON file under the app's files directory). */
object DataStoreModuleA {
    val module = module {
        single { DataStoreHolder(UserInfoStore(null)) }
    }
}

/** The local task database. */
object DbModule {
    val module = module {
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
        single { UserRelationRepository(get()) }
        single { AuthRepository(get(), get(), get()) }
        single { GalleryApiClient(get()) } bind TopicRepository::class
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
