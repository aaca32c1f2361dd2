// Stand-in for Jetpack Navigation's controller, back stack entries and destinations (not served
// here), under the long names and the short ones the lowered code uses (A NavHostController,
// k NavBackStackEntry). Destinations are registered by route class or route string; navigating
// pushes an entry whose arguments carry the route object (as JSON of its serializer), popping
// drops it; the back stack is Compose state, so the nav host recomposes on each change.
package androidx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.U
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** A place in the graph: its route (string or route class) and the content it shows. */
open class NavDestination(val route: String?, val routeClass: KClass<*>?, val content: Any?) {
    /** The route, under the short name the lowered code reads. */
    val g: String? get() = route

    /** Declared arguments by name (type-safe routes carry theirs in one JSON argument). */
    val arguments: Map<String, f> = emptyMap()

    /** The same map under its short name. */
    val e_3: Map<String, f> get() = arguments

    /** The destination's id in its graph (1, 2, ... in the order they were added). */
    var id: Int = 0
        internal set

    override fun toString() = route ?: routeClass?.simpleName ?: "destination"
}

/** NavDestination under its short name. */
typealias u = NavDestination

/** A nested graph (NavGraph, short name x); the stand-in's graph is flat, so no entry holds one. */
open class x(route: String?) : NavDestination(route, null, null)

/** An argument's type (short name f); a is the NavType. */
class f(@JvmField val a: Any?) {
    val type: Any? get() = a
}

/** One entry of the back stack. */
open class NavBackStackEntry internal constructor(
    @JvmField val b: NavDestination,
    private val args: Bundle?,
) {
    val destination: NavDestination get() = b
    val arguments: Bundle? get() = args

    /** The entry's arguments. */
    fun a(): Bundle? = args

    /** The host's lifecycle state and the entry's id, as given to create. */
    var hostLifecycleState: androidx.lifecycle.Lifecycle.State = androidx.lifecycle.Lifecycle.State.INITIALIZED
    var id: String = ""

    companion object {
        @JvmStatic
        fun create(
            context: android.content.Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: androidx.lifecycle.Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?,
            id: String,
            savedState: Bundle?,
        ): NavBackStackEntry = NavBackStackEntry(destination, arguments).also {
            it.hostLifecycleState = hostLifecycleState
            it.id = id
        }
    }
}

/** Hands a back-stack entry's id to the store that keeps its view models. */
interface NavViewModelStoreProvider

class k internal constructor(destination: NavDestination, args: Bundle?) : NavBackStackEntry(destination, args)

open class NavController(val context: android.content.Context) {
    /** Called with the new destination each time the top entry changes. */
    fun interface OnDestinationChangedListener {
        fun onDestinationChanged(controller: A, destination: NavDestination)
    }

    internal val destinations = ArrayList<NavDestination>()

    /** The back stack, bottom first. */
    @JvmField val g = ArrayDeque<k>()

    /** The destination listeners. */
    @JvmField val q_2 = CopyOnWriteArrayList<Any>()

    /** The current entry as a flow. */
    @JvmField val D: StateFlow<k?> = MutableStateFlow(null)

    private val version = ParcelableSnapshotMutableState(0, U.f)

    /** The entry on top, read as Compose state. */
    val currentBackStackEntry: k? get() { version.value; return g.lastOrNull() }

    internal fun setGraph(list: List<NavDestination>, start: Any) {
        destinations.clear()
        destinations.addAll(list)
        list.forEachIndexed { index, destination -> destination.id = index + 1 }
        startDestination = find(start)
        // This stub keeps an existing stack across calls, while in Jetpack setting a different
        // graph replaces the back stack.
        if (g.isEmpty()) push(find(start) ?: error("no destination for $start"), start)
    }

    private var startDestination: NavDestination? = null

    /** The graph's start node (the graph is flat here, so it is a destination, not a nested graph). */
    fun h(): NavDestination? = startDestination

    internal fun find(route: Any): NavDestination? = when (route) {
        is String -> destinations.firstOrNull { it.route == route }
        else -> destinations.firstOrNull { it.routeClass == route::class }
    }

    private fun push(destination: NavDestination, route: Any) {
        val args = if (route is String) null else Bundle().apply { putString(ROUTE_KEY, encode(route)) }
        g.addLast(k(destination, args))
        changed()
    }

    private fun changed() {
        (D as MutableStateFlow<k?>).value = g.lastOrNull()
        version.value = version.value + 1
        val top = g.lastOrNull() ?: return
        for (listener in q_2) {
            (listener as? OnDestinationChangedListener)?.onDestinationChanged(this as A, top.b)
        }
    }

    /** addEntryToBackStack(destination, arguments, entry, restored entries): the entry goes on top. */
    fun a(destination: NavDestination, args: Bundle?, entry: k, restored: List<k>) {
        g.addLast(entry)
        changed()
    }

    /** navigate(route). */
    fun navigate(route: Any, options: NavOptions? = null) {
        val destination = find(route) ?: throw IllegalArgumentException("Navigation destination $route is not in the graph")
        if (options != null && options.popUpToStart) {
            while (g.size > 1) g.removeLast()
        }
        if (options != null && options.popUpToId > 0) {
            val index = g.indexOfLast { it.b.id == options.popUpToId }
            if (index >= 0) while (g.size > index + 1) g.removeLast()
        }
        // The top entry keeps its old arguments here, but Jetpack's single-top navigation swaps in
        // an entry with the new ones.
        if (options != null && options.singleTop && g.lastOrNull()?.b === destination) {
            changed()
            return
        }
        // Jetpack would push a second start entry here unless single-top is set, but this stub
        // pushes none.
        if (options != null && (options.popUpToStart || options.popUpToId > 0) && g.size == 1 && g.first().b === destination) {
            changed()
            return
        }
        push(destination, route)
    }

    /** navigate(deepLinkRequest, options): an app link whose path is a route. */
    fun m(request: com.xiaomi.push.service.G, options: NavOptions?) {
        navigate(request.uri.lastPathSegment ?: "", options)
    }

    /** popBackStack(): false when only the start entry is left. */
    fun popBackStack(): Boolean {
        // Jetpack's popBackStack() also pops the last entry and empties the stack, but this stub
        // keeps it.
        if (g.size <= 1) return false
        g.removeLast()
        changed()
        return true
    }

    /** popBackStack(route): drops the entries above the nearest one of route. */
    fun popBackStack(route: Any?): Boolean {
        val target = route?.let { find(it) } ?: return popBackStack()
        val index = g.indexOfLast { it.b === target }
        if (index < 0 || index == g.size - 1) return false
        while (g.size > index + 1) g.removeLast()
        changed()
        return true
    }

    companion object {
        internal const val ROUTE_KEY = "androidx.navigation.route"

        private fun encode(route: Any): String {
            @Suppress("UNCHECKED_CAST")
            val serializer = serializerOf(route.javaClass) as KSerializer<Any>
            return Json.encodeToString(serializer, route)
        }

        /** The serializer of a route class: its companion's (or object's) serializer(). */
        internal fun serializerOf(type: Class<*>): KSerializer<*> {
            val owner = runCatching { type.getField("Companion").get(null) }.getOrNull()
                ?: runCatching { type.getField("INSTANCE").get(null) }.getOrNull()
                ?: error("$type has no serializer")
            return owner.javaClass.getMethod("serializer").invoke(owner) as KSerializer<*>
        }
    }
}

/** The controller a nav host drives (NavHostController). */
class A(context: android.content.Context) : NavController(context) {
    companion object {
        /** navigate(controller, route). */
        @JvmStatic fun n(controller: A, route: Any) = controller.navigate(route)

        /**
         * popBackStack(controller, route): back to the nearest entry of route (or one back); a route the
         * stack does not hold is opened (the workflow page's task list, NavigationActions kind 10).
         */
        @JvmStatic fun p(controller: A, route: Any?): Boolean =
            controller.popBackStack(route) || (route != null && controller.g.none { it.b === controller.find(route) }).also { if (it) controller.navigate(route!!) }
    }
}

/** What navigate is told: clear the stack above the start (or above a destination by id), and don't repeat the top. */
class NavOptions(@JvmField val popUpToStart: Boolean, @JvmField val singleTop: Boolean, @JvmField val popUpToId: Int = 0)

/** Stand-in for Jetpack Navigation's NavOptionsBuilder: what navigate does with the stack. */
class NavOptionsBuilder {
    /** Drop the entries above the graph's start before navigating. */
    var popUpToStart: Boolean = false

    /** Don't push a second copy of the top entry. */
    var launchSingleTop: Boolean = false

    /** popUpTo(destination id) (short name d): drop the entries above the nearest one of it. */
    @JvmField var d: Int = 0

    /** launchSingleTop under its short name. */
    var b: Boolean
        get() = launchSingleTop
        set(value) { launchSingleTop = value }

    /** popUpTo's saveState (e) and restoreState (c): kept as set; the stand-in saves no tab state. */
    @JvmField var e: Boolean = false
    @JvmField var c: Boolean = false

    internal fun build() = NavOptions(popUpToStart, launchSingleTop, d)
}

/** NavOptionsBuilder under the short name the lowered code uses. */
typealias D = NavOptionsBuilder

/** The graph helpers under their short name (b): h steps from a graph to its start node; the stand-in's graph is flat, so a destination has none. */
object b {
    @JvmField val h: (NavDestination) -> NavDestination? = { null }
}
