/*
 * Adapts one upstream flow to another by acting as its collector: each value passed to emit is
 * cast according to kind, then forwarded to downstream as is, transformed, dropped, or turned into
 * an exception. The kind is fixed at construction, so one instance applies a single rule to every
 * value, and kinds outside 0 to 17 fall to the profile-state rule. A value of the wrong type for
 * the kind fails its cast, and the exception propagates back to the upstream emitter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3.adaptive

import androidx.datastore.core.L
import androidx.datastore.core.N
import androidx.datastore.core.V
import androidx.datastore.core.W
import androidx.fragment.app.E
import androidx.paging.PagingData as O0
import androidx.paging.map
import androidx.window.layout.c
import androidx.window.layout.k
import compose.common.NavigationTabDoubleTap
import compose.common.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import models.AccountState
import models.WorkflowData
import repositories.LoginFailed
import repositories.AuthState
import repositories.Authorized
import repositories.LoggedOutState
import repositories.TopicTagEmitter
import unnamed.PostOwner
import viewmodels.NotUploaded
import viewmodels.ProfileState
import viewmodels.ProfileSubmitting
import viewmodels.UploadState
import viewmodels.Uploaded

/**
 * Collector that maps or filters each value according to [kind] before
 * forwarding it to [downstream].
 */
class b(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Suspends until the inner flow completes, so the outer flow's next value waits; inner flows
     * are forwarded one after another, never interleaved.
     */
    suspend fun emitAllFrom(flow: Flow<Any?>) {
        downstream.emitAll(flow)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only elements of type c from the a iterable are kept; the result is emitted as a
                // list, possibly empty, and is never dropped.
                val features = (value as k).a as Iterable<*>
                downstream.emit(features.filterIsInstance<c>())
            }
            1 -> {
                val state = value as V
                // Checks run in order: N rethrows its stored b, any state other than
                // androidx.datastore.core.b throws, and only that type reaches the emit below.
                if (state is N) {
                    throw state.b
                }
                if (state !is androidx.datastore.core.b) {
                    if (state is L<*> || state is W) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw E(0)
                }
                downstream.emit(state.b)
            }
            // The cached page event becomes the PagingData that collectors share (paging-common's
            // MulticastedPagingData.asPagingData).
            2 -> downstream.emit((value as androidx.paging.MulticastedPagingData<Any>).asPagingData())
            3 -> {
                val second = (value as Pair<*, *>).second
                // A null second component drops the pair rather than emitting null.
                if (second != null) {
                    downstream.emit(second)
                }
            }
            4 -> {
                // Only true passes and false is dropped, so downstream sees nothing but true
                // values.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            5 -> {
                val event = value as StateHolder
                if (event is NavigationTabDoubleTap && event.destination == PostOwner.Message) {
                    downstream.emit(value)
                }
            }
            6 -> emitAllFrom(value as Flow<Any?>)
            7 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            8 -> {
                val state = value as AuthState
                if (state is LoggedOutState || state is Authorized || state is LoginFailed) {
                    downstream.emit(value)
                }
            }
            // A new TopicTagEmitter is built for each incoming value and applied to every item of
            // that paging data.
            9 -> downstream.emit((value as O0<Any>).map(TopicTagEmitter(2, null)))
            10 -> {
                val state = value as AuthState
                // Unlike kind 8, LoginFailed is dropped here, and LoggedOutState is matched by
                // equality rather than by type.
                if (state is Authorized || state == LoggedOutState) {
                    downstream.emit(value)
                }
            }
            11 -> downstream.emit((value as AccountState).userInfo)
            12 -> downstream.emit((value as AccountState).isLoggedIn)
            13 -> downstream.emit((value as AccountState).isVerified)
            14 -> {
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            15 -> {
                // A null workflow collection and an empty one both drop the whole value.
                val items = (value as WorkflowData).workflows as Collection<*>?
                if (items != null && !items.isEmpty()) {
                    downstream.emit(value)
                }
            }
            16 -> {
                if ((value as UploadState) != NotUploaded) {
                    downstream.emit(value)
                }
            }
            17 -> {
                val state = value as UploadState
                // Every state is forwarded: anything other than Uploaded becomes null instead of
                // being filtered out.
                val url = if (state is Uploaded) state.path else null
                downstream.emit(url)
            }
            else -> {
                // Reached for any kind not listed above, including negative ones; only
                // ProfileSubmitting states are held back.
                if ((value as ProfileState) !is ProfileSubmitting) {
                    downstream.emit(value)
                }
            }
        }
    }
}
