/*
 * Registers one composable destination per AppDestination entry in the navigation graph builder
 * passed to invoke. For each entry it packs every constructor value into a DestinationContent,
 * wraps that with a fixed key, gets the navigator of class androidx.navigation.compose.i from the
 * builder, creates a destination builder for the entry's route, fills its four transition slots
 * and adds it to the graph. Destinations are registered in AppDestination.entries declaration
 * order. Every destination receives transitions built from the same class-level route.
 */
package unnamed

import repositories.TopicRepository

// NavHost builder block that registers a composable destination for every AppDestination.
class NavGraphContent(
        val route: String,
        val contentPadding: androidx.compose.foundation.layout.j0,
        val onEnterTransition: (Any?) -> Any?,
        val onExitTransition: (Any?) -> Any?,
        val enterAnimation: androidx.compose.animation.w0,
        val exitAnimation: androidx.compose.animation.o,
        val pagerState: androidx.compose.foundation.pager.d,
        val onPopEnter: (Any?) -> Any?,
        val onPopExit: (Any?) -> Any?,
        val onPopEnterTransition: (Any?) -> Any?,
        val onPopExitTransition: (Any?) -> Any?,
        val argumentsList: TopicRepository,
        val onStart: () -> Any?,
        val content: (Any?) -> Any?,
        val onDispose: () -> Any?,
        val onSettled: (Any?) -> Any?,
        val onCleanup: () -> Any?
) : Function1<Any?, Unit> {
    /**
     * The argument must be an androidx.navigation.y; any other value fails the cast with
     * ClassCastException before anything is registered.
     */
    override operator fun invoke(p1: Any?) {
        val navGraphBuilder = p1 as androidx.navigation.y
        for (destination in AppDestination.entries) {
            val destinationRoute = destination.route
            // Both functions use the constructor's route rather than destinationRoute, so each
            // destination gets functions with identical inputs, differing only by case 0 or 1.
            val enterTransition = DispatchFunction(route, 0)
            val exitTransition = DispatchFunction(route, 1)
            val destinationContent = DestinationContent(
                    destination,
                    contentPadding,
                    onEnterTransition,
                    onExitTransition,
                    enterAnimation,
                    exitAnimation,
                    pagerState,
                    onPopEnter,
                    onPopExit,
                    onPopEnterTransition,
                    onPopExitTransition,
                    argumentsList,
                    onStart,
                    content,
                    onDispose,
                    onSettled,
                    onCleanup
            )
            // The integer key and the true flag are the same for every entry; only the captured
            // DestinationContent differs between destinations.
            val contentLambda = androidx.compose.runtime.internal.a(-1825825818, destinationContent, true)
            // The navigator is fetched by class through the builder's g field, and the result is
            // cast to androidx.navigation.compose.i.
            val navigator = navGraphBuilder.g.b(
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.t(
                            androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i
            val destinationBuilder = androidx.navigation.compose.j(navigator, destinationRoute, contentLambda)
            // Only two function instances fill all four slots: i and k share enterTransition, and
            // j and l share exitTransition.
            destinationBuilder.i = enterTransition
            destinationBuilder.j = exitTransition
            destinationBuilder.k = enterTransition
            destinationBuilder.l = exitTransition
            // Each destination builder is handed to navGraphBuilder.d only after all four of its
            // slots are set.
            navGraphBuilder.d(destinationBuilder)
        }
    }
}
