/*
 * Keeps the logged-in user's session. A state flow holds the login state, starting from the stored
 * session, and each login, logout or refresh writes both the stored UserInfoStore and that flow.
 * Server calls for purchases, feedback, push registration, pending tasks and the daily share
 * reward report failure through their return value instead of throwing. Calls that change credits
 * call notifyChanged. That signals a collector, launched in the scope given to the constructor, to
 * fetch the user's public info again and replace the stored user while keeping its token.
 */
package repositories

import app.network.BodyWrapper
import app.network.DataStoreHolder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import models.UserInfo
import models.UserInfoStore
import unnamed.DeviceInfo
import unnamed.ioDispatcher

class UserRepository(private val httpClient: HttpClient,val session : DataStoreHolder,deviceinfo: DeviceInfo,scope : CoroutineScope) {
    /**
     * The buffer lets tryEmit in notifyChanged hand over a signal without suspending. Because one
     * signal is replayed, the collector also sees an emit that happened before it subscribed.
     */
    private val userUpdateFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 4)

    init {
        scope.launch {
            // A change (a purchase's credits, a profile edit) refreshes the logged-in user from the server.
            userUpdateFlow.collect {
                // Refreshes only while authorized; a signal in any other state is dropped.
                val current = state.value as? Authorized ?: return@collect
                // A failed request or body parse skips this signal and leaves the stored user
                // unchanged.
                val fresh = runCatching { httpClient.get("user/userPublicInfo").body<UserInfo>() }.getOrNull() ?: return@collect
                // The stored token is carried over, so the refreshed user keeps the credential
                // from login.
                val user = fresh.copy(token = current.userInfo.token)
                session.updateData { (it as UserInfoStore).copy(userInfo = user) }
                state.value = Authorized(user)
            }
        }
    }

    // Initial state is read synchronously from the stored session
    private val state = MutableStateFlow<Any>(
        runBlocking {
            // Blocks the constructing thread until the first stored value is read. A stored user
            // starts as Authorized, and no user starts as LoggedOutState.
            withContext(ioDispatcher) {
                val user = (session.store.first() as UserInfoStore).userInfo
                if (user != null) Authorized(user) else LoggedOutState
            }
        },
    )
    /**
     * This is the same flow object as state, published as a plain field, so writes through it
     * change the repository's login state.
     */
    @JvmField
    val loginState: MutableStateFlow<Any> = state
    private val hasStoredUser = session.store.map { (it as UserInfoStore).userInfo != null }
    /**
     * Both this and hasStoredUser emit true while a user is stored; logoutFlow emits the opposite.
     */
    val pushRegistor = session.store.map { (it as UserInfoStore).userInfo != null }
    val logoutFlow = session.store.map { (it as UserInfoStore).userInfo == null }

    /** Whether the user has accepted the privacy terms (the consent dialog shows until then). */
    val accessGranted: Flow<Boolean> = session.store.map { (it as UserInfoStore).privacyAgreed }

    /** Stores the acceptance of the privacy terms. */
    suspend fun grantAccess() {
        session.updateData { (it as UserInfoStore).copy(privacyAgreed = true) }
    }

    /**
     * Returns the HTTP status code, or 400 when the request throws. The finally block signals a
     * user refresh either way, so credits are reloaded after both success and failure.
     */
    suspend fun buySku(skuId: Long): Int {
        try {
            val res =
                httpClient.post {
                    url("user/buySku")
                    contentType(
                        ContentType.Application.Json,
                    )
                    parameter("skuId", skuId)
                }
            return res.status.value
        } catch (error: Exception) {
            return 400
        } finally {
            notifyChanged()
        }
    }

    /**
     * Returns true once the post completes without throwing; the response status is not checked.
     */
    suspend fun sendFeedback(description: String): Boolean {
        return try {
            httpClient.post {
                url("user/add/feedback")
                contentType(ContentType.Application.Json)
                setBody(
                    mapOf(
                        "reason_name" to "App",
                        "description" to description,
                    ),
                )
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** How many of the user's latest tasks are still being made (compose.pendingCountLoader shows it); 0 when they can't be fetched. */
    suspend fun getPendingCount(): Int = runCatching {
        // A task counts as pending when its status is none of these. Example: of 20 fetched tasks,
        // 17 with SUCCESS and 3 with other statuses gives 3.
        val finished = listOf("SUCCESS", "FAILURE", "STOP", "INPUT_AUDIT_FAIL", "OUTPUT_AUDIT_FAIL", "INPUT_REVIEW_FAIL", "OUTPUT_REVIEW_FAIL")
        httpClient.get("workflow/task") { parameter("pageSize", 20) }.body<List<models.Task>>().count { it.status !in finished }
    }.getOrDefault(0)

    /**
     * If the server call throws, false is returned and the stored user is kept; otherwise
     * checkSession clears it.
     */
    suspend fun logOut(): Boolean {
        try {
            httpClient.post {
                url("user/logOut")
            }
            coroutineScope {
                checkSession()
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Does nothing unless authorized; otherwise it erases the stored user and moves the state to
     * LoggedOutState.
     */
    suspend fun checkSession() {
        if (state.value !is Authorized) return
        session.updateData { (it as UserInfoStore).copy(userInfo = null) }
        state.value = LoggedOutState
    }


    /**
     * A failed or logged-out state becomes LoginRequired before the flow is returned. The flow
     * hides LoggingIn, so collectors see no value during a login and then get false or true once
     * it ends. Example: LoginFailed becomes LoginRequired and emits false.
     */
    fun observeState(): Flow<Boolean> {
        if (state.value == LoginFailed || state.value == LoggedOutState) {
            state.value = LoginRequired
        }

        return state.filter { it != LoggingIn }.map { it is Authorized }
    }

    suspend fun storePushRegister(pushType: Int, registerId: String): Boolean = try {
        httpClient.post {
            url("user/storePushRegister")
            contentType(ContentType.Application.Json)
            setBody(PushRegisterRequest(pushType, registerId))
        }
        true
    } catch (e: Exception) {
        false
    }

    fun notifyChanged() {
        userUpdateFlow.tryEmit(Unit)
    }


    /**
     * Returns the reward parsed from the body's data string. It returns -1 when the call throws,
     * the body status isn't 200 or the string isn't an integer, and a refresh is signalled in
     * every case.
     */
    suspend fun rewardShareDaily(): Int {
        return try {
            val response =
                httpClient.post {
                    url("user/rewardShareDaily")
                }
            val data = response.body<BodyWrapper<String>>()
            if (data.status != 200) {
                throw  Exception(data.message)
            }
            data.data.toInt()
        } catch (e: Exception) {
            -1
        } finally {
            notifyChanged()
        }
    }


    /**
     * LoggingIn is set first, so observeState's flow holds back until this ends. On a 200 body
     * status the user is stored and the state becomes Authorized. Any exception, including a
     * non-200 status, sets LoginFailed.
     */
    suspend fun login(token: String) {
        try {
            state.value = LoggingIn
            val response =
                httpClient.post {
                    url("user/login")
                    contentType(
                        ContentType.Application.Json,
                    )
                    setBody(LoginRequest(token))
                }
            val data = response.body<BodyWrapper<UserInfo>>()
            if (data.status != 200) {
                throw  Exception(data.message)
            }
            val userUpdate = data.data
            session.updateData { (it as UserInfoStore).copy(userInfo = userUpdate) }
            state.value = Authorized(userUpdate)
        } catch (e: Exception) {
            println("swapToken error: $e")
            state.value = LoginFailed
        }
    }
}
