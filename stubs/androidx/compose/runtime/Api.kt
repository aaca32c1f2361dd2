// Stand-in for Compose runtime's functions under their long names, for code written against the
// Compose API (not lowered): they run on the composer that is composing (currentComposer), each
// keeping its values in the next slots of the current group.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** Marks Compose's internal API, which callers opt in to. */
@RequiresOptIn
annotation class InternalComposeApi

private fun <T> rememberKeyed(keys: Array<out Any?>, calculation: () -> T): T {
    val composer = currentComposer()
    var invalid = false
    for (key in keys) invalid = composer.f(key) or invalid
    val kept = composer.I()
    if (!invalid && kept !== l.a) {
        @Suppress("UNCHECKED_CAST")
        return kept as T
    }
    val value = calculation()
    composer.d0(value)
    return value
}

fun <T> remember(calculation: () -> T): T = rememberKeyed(emptyArray(), calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T = rememberKeyed(arrayOf(key1), calculation)

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = rememberKeyed(arrayOf(key1, key2), calculation)

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberKeyed(arrayOf(key1, key2, key3), calculation)

fun <T> remember(vararg keys: Any?, calculation: () -> T): T = rememberKeyed(keys, calculation)

fun <T> mutableStateOf(value: T, policy: U = U.f): MutableState<T> = ParcelableSnapshotMutableState(value, policy)

fun <T> rememberUpdatedState(newValue: T): State<T> =
    remember { mutableStateOf(newValue) }.apply { value = newValue }

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = d.f(currentComposer(), key1, block as Function2<*, *, *>)

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    d.f(currentComposer(), listOf(key1, key2), block as Function2<*, *, *>)

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    d.f(currentComposer(), keys.toList(), block as Function2<*, *, *>)

/** The receiver of DisposableEffect blocks. */
class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun a() = onDisposeEffect()
        }
}

/** What a DisposableEffect block returns: its dispose is H.a. */
interface DisposableEffectResult : H

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    d.d(key1, { _: Any? -> DisposableEffectScope().effect() }, currentComposer())

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    d.d(listOf(key1, key2), { _: Any? -> DisposableEffectScope().effect() }, currentComposer())

/** SideEffect: runs after the pass that composed it. */
fun SideEffect(effect: () -> Unit) {
    currentComposer().I()
    currentComposer().d0(object : RememberObserver {
        override fun onRemembered() = effect()
        override fun onForgotten() {}
    })
}

fun rememberCoroutineScope(): CoroutineScope {
    val composer = currentComposer()
    val kept = composer.I()
    if (kept is y) return kept.a
    val holder = y(d.A(EmptyCoroutineContext, composer))
    composer.d0(holder)
    return holder.a
}

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember { mutableStateOf(initial) }
    // The context is ignored here; Compose collects in it when it is not empty.
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(false, defaultFactory)

/** snapshotFlow(block) under its long name: the block's value after each state write, without repeats. */
fun <T> snapshotFlow(block: () -> T): Flow<T> {
    @Suppress("UNCHECKED_CAST")
    return d.X(block) as Flow<T>
}
