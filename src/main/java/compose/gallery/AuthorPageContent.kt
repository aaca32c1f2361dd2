package compose.gallery

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.serialization.decodeArguments
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.GalleryScreen
import unnamed.PersonalRoute

/**
 * The author page's destination (PersonalRoute, which a work's author opens): the first commit's
 * author page (GalleryScreen of ComposeGalleryKt) for the route's author; its back pops the page, a work of its list
 * opens the work's route (NavigationActions' work kind, as the gallery's cells open theirs).
 */
class AuthorPageContent(
    private val transitionScope: SharedTransitionScope,
    private val navController: NavController,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        // entry must be a NavBackStackEntry; composer and changed go unused.
        val backStackEntry = entry as NavBackStackEntry
        // A null arguments bundle decodes as an empty one; the types come from the destination's
        // declared arguments.
        val route = PersonalRoute.serializer().decodeArguments(
            backStackEntry.arguments ?: Bundle(),
            backStackEntry.destination.arguments.mapValues { it.value.type },
        )
        // scope must be an AnimatedContentScope. Back pops one entry and ignores popBackStack's
        // result.
        GalleryScreen(route.authorId, transitionScope, scope as AnimatedContentScope, { navController.popBackStack() },
            unnamed.NavigationActions(navController as androidx.navigation.A, 4))
    }
}
