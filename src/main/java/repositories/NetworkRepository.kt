/*
 * Holds a StateFlow of workflow data that starts from the stored WorkflowStore. Each time the
 * connectivity monitor reports a connection, it refetches the SKU list and the online activities
 * through the HTTP client, and each list falls back on its own to the stored copy. The fetch
 * methods turn any exception or non-200 wrapper status into null, and that null is what triggers
 * the fallback.
 */
package repositories

import app.network.BodyWrapper
import app.network.DataStoreHolder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import models.Workflow
import models.WorkflowBanner
import models.WorkflowData
import models.WorkflowStore
import utils.ConfigSource
import utils.NetworkConnectivityMonitor

/**
 * 网络仓库
 */
class NetworkRepository(
    private val client: HttpClient,
    configSource: ConfigSource,
    dataStoreHolder: DataStoreHolder,
    scope: CoroutineScope,
) {

    /** 工作流数据流，先发出本地缓存的数据 */
    @JvmField
    val bannerFlow: StateFlow<WorkflowData?> = (configSource as NetworkConnectivityMonitor).connectionState.mapNotNull { conn ->
        if (conn == true) {
            // The store is read only when online. If activities fail but SKUs succeed, the result
            // mixes fresh workflows with the stored banners.
            val store = dataStoreHolder.store.first() as WorkflowStore
            WorkflowData(
                fetchSkuFilter() ?: store.workflows,
                fetchOnlineActivities() ?: store.banners,
            )
        } else {
            // mapNotNull drops this null, so going offline keeps the last value instead of
            // clearing it.
            null
        }
    }.onStart {
        // The stored data is emitted before any connectivity value. With SharingStarted.Eagerly,
        // collection begins in scope at once, and the state is null until this first emission.
        emitWorkflows(dataStoreHolder)
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /** 在线活动列表 */
    internal suspend fun fetchOnlineActivities(): List<WorkflowBanner>? {
        // Network and body-parsing exceptions both end as null.
        return try {
            val resp: HttpResponse = client.get {
                url("activities/public/online/list/")
                method = HttpMethod.Get
            }

            resp.body<List<WorkflowBanner>>()
        } catch (e: Exception) {
            null
        }
    }

    /** 获取SKU列表 */
    internal suspend fun fetchSkuFilter(): List<Workflow>? {
        return try {
            val resp: HttpResponse = client.get {
                url("sku/filter")
                method = HttpMethod.Get
                // Only one page of size 100 is requested, and no further pages are fetched.
                parameter("pageSize", 100)
            }
            resp.body<BodyWrapper<List<Workflow>>>().let {
                // A status other than 200 is thrown and caught below, so it yields null just like
                // a transport failure.
                if (it.status == 200) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlocks a workflow by buying its SKU (UserRepository.buySku, which then refreshes the user): the
     * HTTP status (200 or 201 unlocked, 403 not enough credits), or 400 when the request fails.
     */
    suspend fun unlock(workflowId: Long): Int =
        org.koin.core.context.GlobalContext.get().get<UserRepository>().buySku(workflowId)

    /** 获取SKU详情 */
    suspend fun fetchSkuDetail(skuId: String): Workflow? {
        return try {
            val resp: HttpResponse = client.get {
                url("sku/filter/detail")
                method = HttpMethod.Get
                parameter("skuId", skuId)
            }
            // The same handling as the SKU list applies: a wrapper status other than 200 becomes
            // an exception, which in turn becomes null.
            resp.body<BodyWrapper<Workflow>>().let {
                if (it.status == 200) {
                    it.data
                } else {
                    throw Exception(it.message)
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
