/*
 * Builds objects and runs UI calls by an integer id, so a single Function2 class can stand in for
 * many Koin definitions and Compose lambdas. The class keeps only id, and each call of invoke
 * branches on it. For most ids p1 is a Koin Scope, and the branch resolves its dependencies
 * through scope.get on every call before it constructs the result. Ids 3 to 8 instead cast p1 to
 * p, call one UI function and return Unit. Other ids return fixed values or fresh holders and
 * ignore both arguments.
 */
package com.sankuai.alvevex

import android.content.Context

import androidx.compose.runtime.p
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import compose.gallery.showLoadingIndicator

import compose.common.StateHolder
import compose.gallery.EmptyGalleryHint

import repositories.LikedWorkRepository as AppEvents
import app.network.AuthHeaderInterceptor
import app.network.DiContext
import app.network.DataStoreHolder as StateStore
import app.network.StoragePaths
import app.network.StoreType

import io.ktor.client.HttpClient

import kotlinx.coroutines.C
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

import models.AppDatabase
import models.TaskRepository as RequestTrackerDao
import models.UserInfoStore as SessionState
import models.WorkflowStore as WorkflowState

import okhttp3.OkHttpClient

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import push.PushProvider
import push.other.FallbackPushProvider

import repositories.GalleryRepository2 as GalleryRepository
import repositories.HistoryRepository
import repositories.UserProfileApi as ModelRepository
import repositories.GalleryApiClient as NodeRepository
import repositories.TaskRepository as PromptRepository
import repositories.GalleryRepository as RequestQueueService
import repositories.UserRelationRepository as SystemRepository
import repositories.AuthRepository as TaskRepository
import repositories.UserRepository
import repositories.RelationRepository as WorkflowConfigRepository
import repositories.NetworkRepository as WorkflowRepository

import unnamed.DeviceInfo as DataStoreHolder
import unnamed.PlainScreens

/** Koin definitions and Compose lambdas, selected by [id]. */
class KoinDefinitionDispatcher(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {

    /** The first argument is not used. */
    constructor(tag: Int, id: Int) : this(id)

    /**
     * Ids 0 to 28 have their own branches, and any other value, including a negative one, falls
     * through to else, which needs p1 to be a Scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // Returns the DAO from getTaskDao rather than the database, and each call of this branch
        // builds a new database instance through build().
        0 -> {
            val scope = p1 as Scope
            val context = scope.get<Context>(Context::class)
            val dataStore = scope.get<DataStoreHolder>(DataStoreHolder::class)
            // The path is the holder's filesDir with the file name appended, so a filesDir of
            // /data/x/files gives /data/x/files/alvevex.db.
            val dbPath = "${dataStore.filesDir}/alvevex.db"
            val dispatchersIO = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named(StoragePaths.IO))

            // With destructive fallback, a schema version that has no migration path drops every
            // table and recreates it, so stored rows are lost instead of the open failing; queries
            // run on the IO-qualified dispatcher.
            Room.databaseBuilder<AppDatabase>(context, dbPath)
                .fallbackToDestructiveMigration(dropAllTables = true)
                .setDriver(BundledSQLiteDriver())
                .setQueryCoroutineContext(dispatchersIO)
                .build()
                .getTaskDao()
        }
        1 -> {
            // This branch reads p2, not p1, and throws ClassCastException when p2 is not a
            // StateHolder.
            val holder = p2 as StateHolder
            // StateHolder is a marker with no state member; its holders are immutable, so a holder
            // is its own snapshot.
            holder
        }
        2 -> {
            // Ignores both arguments and always yields Unit.
            Unit
        }
        3 -> {
            // A p1 of any other type makes this cast throw before the UI call runs, and the same
            // holds in ids 4 to 8.
            val composer = p1 as p
            // Ids 3, 6 and 8 differ only in the name string passed to PlainScreens.part, and each
            // passes an empty list.
            PlainScreens.part("InfoChip", emptyList())
            Unit
        }
        4 -> {
            val composer = p1 as p
            showLoadingIndicator()
            Unit
        }
        5 -> {
            val composer = p1 as p
            // The list's load-more cell: the other no-argument list composable of com.meituan.privacy.a.
            com.meituan.privacy.a.z(androidx.compose.runtime.d.a0(1), composer)
            Unit
        }
        6 -> {
            val composer = p1 as p
            PlainScreens.part("section", emptyList())
            Unit
        }
        7 -> {
            val composer = p1 as p
            EmptyGalleryHint()
            Unit
        }
        8 -> {
            val composer = p1 as p
            PlainScreens.part("BackHandler", emptyList())
            Unit
        }
        9 -> {
            // The lowered code's scope type is C (the stand-in's name for CoroutineScope).
            C.of(MainScope().coroutineContext)
        }
        10 -> {
            // Ids 10 and 11 return the library's shared dispatcher objects, so nothing is
            // allocated.
            Dispatchers.Default
        }
        11 -> {
            Dispatchers.Main
        }
        12 -> {
            // The initial session state has a null first field and both flags false; id 13
            // likewise starts workflow state with two nulls.
            StateStore(SessionState(null, false, false))
        }
        13 -> {
            StateStore(WorkflowState(null, null))
        }
        14 -> {
            AppEvents()
        }
        15 -> {
            val scope = p1 as Scope
            val dataStore = scope.get<DataStoreHolder>(DataStoreHolder::class)
            val tokenManager = com.google.accompanist.permissions.b(10, dataStore, scope)
            // All client configuration comes from the object returned by b, which is invoked with
            // the config block's receiver.
            HttpClient { tokenManager(this) }
        }
        16 -> {
            val scope = p1 as Scope
            val context = scope.get<Context>(Context::class)
            val dataStore = scope.get<UserRepository>(UserRepository::class)
            val ioScope = scope.get<C>(C::class)
            val pushProviders = listOf(
                push.factory.HonorProviderFactory,
                push.factory.HuaweiProviderFactory,
                push.factory.OppoProviderFactory,
                push.factory.VivoProviderFactory,
                push.factory.XiaomiProviderFactory
            )
            // The first available provider is registered; every other one is released.
            var pushProvider: PushProvider? = null
            // Every factory in the list is invoked, so all five candidates get built even after a
            // match, and the list order sets priority. With only the third and fifth supported,
            // the third is registered and the first, second, fourth and fifth are unregistered.
            for (factory in pushProviders) {
                // The cast checks only the Function3 interface, and its type arguments go
                // unchecked, so a mismatch surfaces later as a ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val candidate = (factory as Function3<Context, UserRepository, C, Any?>)
                    .invoke(context, dataStore, ioScope) as PushProvider
                if (pushProvider == null && candidate.isSupported()) { candidate.register(); pushProvider = candidate }
                else { candidate.unregister() }
            }
            // When no candidate reports support, the fallback is constructed here, and this branch
            // never calls register on it.
            pushProvider ?: FallbackPushProvider(context, dataStore, ioScope)
        }
        17 -> {
            val scope = p1 as Scope
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            val requestQueueService = scope.get<RequestQueueService>(RequestQueueService::class)
            val appScope = scope.get<C>(C::class)
            // The constructor takes client, scope, then queue service, which is not the order of
            // the lookups above.
            GalleryRepository(ktorClient, appScope, requestQueueService)
        }
        18 -> {
            val scope = p1 as Scope
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            val appScope = scope.get<C>(C::class)
            val requestQueueService = scope.get<RequestQueueService>(RequestQueueService::class)
            HistoryRepository(ktorClient, appScope, requestQueueService)
        }
        19 -> {
            val scope = p1 as Scope
            val client = scope.get<HttpClient>(HttpClient::class)
            // Ids 19, 20, 25 and 27 each wrap the shared HttpClient with no other dependency.
            WorkflowConfigRepository(client)
        }
        20 -> {
            val scope = p1 as Scope
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            ModelRepository(ktorClient)
        }
        21 -> {
            val scope = p1 as Scope
            val httpClient = scope.get<HttpClient>(HttpClient::class)
            val appPreferences = scope.get<utils.ConfigSource>(utils.ConfigSource::class)
            // A named lookup needs a StateStore definition under StoreType.WORKFLOW, and Koin
            // throws when none is declared; id 22 needs the same under StoreType.USER.
            val tokenProvider = scope.get<StateStore>(StateStore::class, named(StoreType.WORKFLOW))
            val appScope = scope.get<C>(C::class)
            WorkflowRepository(httpClient, appPreferences, tokenProvider, appScope)
        }
        22 -> {
            val scope = p1 as Scope
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            val tokenProvider = scope.get<StateStore>(StateStore::class, named(StoreType.USER))
            val dataStore = scope.get<DataStoreHolder>(DataStoreHolder::class)
            val appScope = scope.get<C>(C::class)
            UserRepository(ktorClient, tokenProvider, dataStore, appScope)
        }
        23 -> {
            val scope = p1 as Scope
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            // Despite the variable name, this is the IO-qualified dispatcher, and it is passed
            // second.
            val taskRepository = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named(StoragePaths.IO))
            val pendingResponseDao = scope.get<RequestQueueService>(RequestQueueService::class)
            val workflowDataStore = scope.get<DataStoreHolder>(DataStoreHolder::class)
            val requestTrackerDao = scope.get<RequestTrackerDao>(RequestTrackerDao::class)
            PromptRepository(ktorClient, taskRepository, pendingResponseDao, workflowDataStore, requestTrackerDao)
        }
        24 -> {
            val scope = p1 as Scope
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            // The queue service depends on UserRepository, so resolving ids 17, 18 and 23 also
            // resolves UserRepository and, through it, the USER-qualified store.
            val dataStore = scope.get<UserRepository>(UserRepository::class)
            val ioDispatcher = scope.get<C>(C::class)
            RequestQueueService(ktorClient, dataStore, ioDispatcher)
        }
        25 -> {
            val scope = p1 as Scope
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            SystemRepository(ktorClient)
        }
        26 -> {
            val scope = p1 as Scope
            // The first set of lookups is resolved but not used.
            val ktorClient = scope.get<HttpClient>(HttpClient::class)
            val workflowConfigRepository = scope.get<WorkflowConfigRepository>(WorkflowConfigRepository::class)
            val taskRepository = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named(StoragePaths.IO))
            val appContextDataStore = scope.get<C>(C::class)
            val queueWorkflowDataStore = scope.get<HttpClient>(HttpClient::class)
            val modelConfigCache = scope.get<WorkflowConfigRepository>(WorkflowConfigRepository::class)
            val pendingResponseDao = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named(StoragePaths.IO))
            val requestTrackerDao = scope.get<C>(C::class)
            // The constructor receives the second set of lookups in order: client,
            // WorkflowConfigRepository, IO dispatcher and scope.
            TaskRepository(queueWorkflowDataStore, modelConfigCache, pendingResponseDao, requestTrackerDao)
        }
        27 -> {
            val scope = p1 as Scope
            val client = scope.get<HttpClient>(HttpClient::class)
            NodeRepository(client)
        }
        28 -> {
            val scope = p1 as Scope
            val taskRepository = scope.get<TaskRepository>(TaskRepository::class)
            val dataStore = scope.get<UserRepository>(UserRepository::class)
            val factory = scope.get<C>(C::class)
            // Resolving this resolves the repository built by id 26 together with UserRepository
            // and the shared scope.
            DiContext(taskRepository, dataStore, factory)
        }
        else -> {
            // Any id outside 0 to 28 reaches this branch.
            val scope = p1 as Scope
            val dataStore = scope.get<UserRepository>(UserRepository::class)
            // Each call builds a new OkHttpClient, and AuthHeaderInterceptor, built with
            // UserRepository, is added as an application interceptor, so it sees every request the
            // returned object makes through this client.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(AuthHeaderInterceptor(dataStore))
                .build()
            androidx.media3.datasource.okhttp.a(okHttpClient)
        }
    }
}
