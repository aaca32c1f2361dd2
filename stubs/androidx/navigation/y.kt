// Stand-in for Jetpack Navigation's NavGraphBuilder (short name y): g gives the navigators, d adds
// a destination built by a destination builder.
package androidx.navigation

class y internal constructor(@JvmField val g: NavigatorProvider) {
    internal val destinations = ArrayList<NavDestination>()

    fun d(builder: androidx.navigation.compose.j) {
        destinations.add(builder.build())
    }
}

/** Stand-in for Jetpack Navigation's NavigatorProvider: navigators by name. */
class NavigatorProvider internal constructor() {
    private val navigators = HashMap<String, L>()

    internal fun add(name: String, navigator: L) {
        navigators[name] = navigator
    }

    /** getNavigator(name). */
    fun b(name: String): L = navigators[name] ?: throw IllegalStateException("Could not find Navigator with name \"$name\"")
}

/** Stand-in for Jetpack Navigation's Navigator (short name L); b is its state. */
abstract class L {
    private val state = NavigatorState()

    fun b(): NavigatorState = state
}

/** A navigator's state (NavigatorState); b marks an entry's transition complete, and the stand-in runs no transitions, so none is pending. */
class NavigatorState internal constructor() {
    fun b(entry: k) {}
}
