/*
 * Packs several UI callbacks into one zero-argument function: kind picks a branch, and five
 * untyped slots hold the captured values that the branch casts back. Kinds 0, 2, 3 and 4 launch
 * work on the captured scope and return Unit. Kind 1 may block on a preference check, and any
 * other kind combines login and category flows.
 */
package compose.creation

import androidx.compose.runtime.MutableState

import compose.gallery.FeedTab
import compose.message.PreloadEffect
import compose.personal.LoadDataCoroutine
import compose.personal.StatusReportCoroutine
import compose.utils.ItemProvider

import app.network.DiContext

import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import repositories.GalleryRepository
import repositories.GalleryWork
import repositories.PagingTransform
import repositories.UserRepository

import unnamed.DeviceInfo

import utils.StatisticsReporter

import viewmodels.TabViewModel
import viewmodels.UserFollowViewModel

/**
 * Each slot's type depends on kind, so a cast that does not match throws ClassCastException when
 * the function is invoked, not when it is built.
 */
class ActionRunner private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val extra: Any?,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    constructor(
        scope: io.ktor.http.cio.a,
        state: MutableState<Boolean>,
        viewModel: UserFollowViewModel,
        userId: String
    ) : this(4, scope, state, viewModel, userId)

    /**
     * The second parameter lands in target and the third in extra, the reverse of the primary
     * constructor's order.
     */
    constructor(
        scope: io.ktor.http.cio.a,
        target: Any?,
        extra: Any?,
        argument: Any?,
        kind: Int
    ) : this(kind, scope, extra, target, argument)

    constructor(
        receiver: Any?,
        target: Any?,
        argument: Any?,
        state: MutableState<*>,
        kind: Int
    ) : this(kind, receiver, state, target, argument)

    /**
     * Sets kind 5, which reaches the else branch: registry fills receiver, scope fills extra, tab
     * fills target and the session fills argument.
     */
    constructor(
        composeSession: UserRepository,
        registry: GalleryRepository,
        tab: FeedTab,
        scope: CoroutineScope
    ) : this(5, registry, scope, tab, composeSession)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // The flag is cleared before the refresh is launched, and target runs synchronously,
            // so target can run before RefreshCoroutine updates the session.
            0 -> {
                (extra as MutableState<Boolean>).value = false
                (receiver as io.ktor.http.cio.a).launch(block = RefreshCoroutine(argument as UserRepository))
                (target as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                val brand = (receiver as DeviceInfo).manufacturer.lowercase(Locale.ROOT)
                // On OPPO devices the state is raised instead of running the action when the check passes
                if (brand.contains("oppo")) {
                    // runBlocking holds the calling thread until the check returns; on false, or
                    // for other manufacturers, target runs instead.
                    if (runBlocking(EmptyCoroutineContext, UserPreferenceCheck(argument as UserRepository, null))) {
                        (extra as MutableState<Boolean>).value = true
                        return Unit
                    }
                }
                (target as () -> Unit).invoke()
                return Unit
            }
            2 -> {
                val loading = extra as MutableState<Boolean>
                // The flag stops a second preload from launching while it is still true; this
                // branch never sets it back.
                if (!loading.value) {
                    loading.value = true
                    (receiver as io.ktor.http.cio.a).launch {
                        PreloadEffect(target as ItemProvider, argument as DiContext)
                    }
                }
                return Unit
            }
            3 -> {
                (receiver as io.ktor.http.cio.a).launch {
                    StatusReportCoroutine(target as TabViewModel, extra as GalleryWork, argument as StatisticsReporter)
                }
                return Unit
            }
            4 -> {
                (extra as MutableState<Boolean>).value = false
                (receiver as io.ktor.http.cio.a).launch {
                    LoadDataCoroutine(target as UserFollowViewModel, argument as String)
                }
                return Unit
            }
            else -> {
                val composeSession = argument as UserRepository
                val registry = receiver as GalleryRepository
                val tab = target as FeedTab
                val scope = extra as CoroutineScope
                var result: Any? = null
                try {
                    // A tab with no loading flow throws here; the catch below swallows it and the
                    // result stays null.
                    val flow = registry.loadingByCategory[tab] ?: throw kotlin.NullPointerException()
                    // drop(1) skips the login state's current value so only later changes count,
                    // and onStart runs the PagingTransform block before the category flow's first
                    // value.
                    result = kotlinx.coroutines.flow.m.x(
                        kotlinx.coroutines.flow.m.u(
                            composeSession.loginState.drop(1),
                            flow.onStart(PagingTransform(2, null))
                        ),
                        io.ktor.client.plugins.n(null, scope, registry, tab)
                    )
                } catch (e: Exception) {
                }
                return result
            }
        }
    }
}
