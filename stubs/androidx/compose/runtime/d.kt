// Stand-in for Compose runtime's top-level functions (short name d): state, effects, composition
// locals, node updates and coroutine scopes, as the lowered code calls them.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.CoroutineContext

object d {
    /** composeImmediateRuntimeError: the runtime's internal check failed with this message. */
    @JvmStatic fun y(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")

    /** updateChangedFlags. */
    @JvmStatic fun a0(flags: Int): Int = flags

    /** mutableStateOf(value, policy). */
    @JvmStatic fun N(value: Any?, policy: U): Z<Any?> = ParcelableSnapshotMutableState(value, policy)

    /** mutableIntStateOf. */
    @JvmStatic fun L(value: Int): ParcelableSnapshotMutableIntState = ParcelableSnapshotMutableIntState(value)

    /** derivedStateOf: recomputed on each read. */
    @JvmStatic fun F(calculation: Function0<*>): F<Any?> = object : F<Any?> {
        // Recomputed on every read, with no caching; Compose keeps the result until a state it
        // read changes.
        override fun getValue(): Any? = calculation.invoke()
    }

    /** snapshotFlow: the block's value after each state write, without repeats. */
    @JvmStatic fun X(block: Function0<*>): kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.callbackFlow<Any?> {
        val watcher = { trySend(block.invoke()); Unit }
        trySend(block.invoke())
        p.watchers.add(watcher)
        awaitClose { p.watchers.remove(watcher) }
    }.distinctUntilChanged()

    /** collectAsState(flow, initial, context) with defaults by mask: a StateFlow starts at its value. */
    @JvmStatic fun w(flow: kotlinx.coroutines.flow.Flow<*>, initial: Any?, context: CoroutineContext?, composer: p, changed: Int, defaults: Int): Z<Any?> {
        val kept = composer.I()
        @Suppress("UNCHECKED_CAST")
        val state = if (kept is ParcelableSnapshotMutableState<*>) kept as ParcelableSnapshotMutableState<Any?> else
            ParcelableSnapshotMutableState(if (defaults and 1 != 0 && flow is kotlinx.coroutines.flow.StateFlow<*>) flow.value else initial, U.f).also { composer.d0(it) }
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
        // The context argument is never used; Compose collects in it when it is not empty.
        f(composer, flow, collect as Function2<*, *, *>)
        return state
    }

    /** Updater.set: applies a value to the current node when it is new or changed. */
    @JvmStatic fun W(composer: p, value: Any?, setter: Function2<*, *, *>) {
        if (composer.O || composer.f(value)) {
            if (composer.O) composer.f(value)
            composer.applyToNode(value, setter)
        }
    }

    /** createCompositionCoroutineScope: main-thread scope of the composition. */
    @JvmStatic fun A(context: CoroutineContext, composer: p): io.ktor.http.cio.a =
        io.ktor.http.cio.a.of(SupervisorJob() + Dispatchers.Main + context)

    /** CompositionLocalProvider(value) { content }. */
    @JvmStatic fun a(value: j0, content: Function2<p, Int, Any?>, composer: p, changed: Int) =
        composer.provide(arrayOf(value), content)

    /** CompositionLocalProvider(values) { content }. */
    @JvmStatic fun b(values: Array<out j0>, content: Function2<p, Int, Any?>, composer: p, changed: Int) =
        composer.provide(values, content)

    /** LaunchedEffect(key) { block }: runs in the composition's scope, restarted when key changes. */
    @JvmStatic fun f(composer: p, key: Any?, block: Any) {
        val changed = composer.f(key)
        val old = composer.I()
        if (changed || old === l.a) composer.d0(LaunchedEffectImpl(block))
    }

    /** DisposableEffect(key) { ... onDispose }: the result's a() runs when it leaves. */
    @JvmStatic fun d(key: Any?, effect: Function1<*, *>, composer: p) {
        val changed = composer.f(key)
        val old = composer.I()
        if (changed || old === l.a) composer.d0(DisposableEffectImpl(effect))
    }

    private class LaunchedEffectImpl(private val block: Any) : RememberObserver {
        private var job: Job? = null

        override fun onRemembered() {
            @Suppress("UNCHECKED_CAST")
            job = effectScope.launch(block = block as suspend CoroutineScope.() -> Unit)
        }

        override fun onForgotten() {
            job?.cancel()
        }
    }

    private class DisposableEffectImpl(private val effect: Function1<*, *>) : RememberObserver {
        private var result: H? = null

        override fun onRemembered() {
            @Suppress("UNCHECKED_CAST")
            result = (effect as Function1<Any?, Any?>).invoke(DisposableEffectScope) as H?
        }

        override fun onForgotten() {
            result?.a()
        }
    }

    /** The receiver of DisposableEffect blocks. */
    object DisposableEffectScope : I()

    /**
     * One Main scope shared by every effect and never cancelled; Compose launches each in the
     * composition's own context.
     */
    private val effectScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
