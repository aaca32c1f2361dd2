// Stand-in for navigation-compose's ComposeNavigatorDestinationBuilder (short name j): a route
// (class or string) and its content; i, j, k, l are the enter, exit, pop-enter and pop-exit
// transitions (views change without animation here).
package androidx.navigation.compose

import androidx.navigation.NavDestination
import kotlin.reflect.KClass

class j private constructor(navigator: i, private val route: String?, private val routeClass: KClass<*>?, private val content: Any) {
    constructor(navigator: i, route: KClass<*>, content: Any) : this(navigator, null, route, content)
    constructor(navigator: i, route: String, content: Any) : this(navigator, route, null, content)

    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null

    internal fun build() = NavDestination(route, routeClass, content)
}
