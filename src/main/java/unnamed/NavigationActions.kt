/*
 * Maps a kind code to one navigation action on navController and casts p1 to the type that kind
 * expects. Kind 0 fills an options object. Kinds 1 to 9 and the else branch pass a route object to
 * A.n, or to navigateTo for kind 3. Kinds 10 and 11 both call A.p with TaskListRoute and ignore
 * p1. A p1 of the wrong type for its kind throws ClassCastException at the cast.
 */
package unnamed

import androidx.navigation.A
import androidx.navigation.D
import androidx.navigation.NavDestination
import com.meituan.passport.outer.PopUpOptions
import models.Task
import repositories.GalleryWork as DetailRoute
import repositories.SystemMessage

class NavigationActions(
    val navController: A,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val navController = navController

        when (kind) {
            0 -> {
                val options = p1 as D
                // The sequence starts at navController.h(), and androidx.navigation.b.h gives each
                // next element. The last element's id is taken. If the seed is null the sequence
                // is empty and last() throws NoSuchElementException.
                val startDestinationId = (generateSequence(navController.h(), androidx.navigation.b.h).last() as NavDestination).id
                options.d = startDestinationId
                val popUpOptions = PopUpOptions()
                popUpOptions.enabled = true
                // PopUpOptions only carries enabled = true here, so options.e is always set to
                // true.
                options.e = popUpOptions.enabled
                options.b = true
                options.c = true
            }
            1 -> {
                val p = p1 as TopicDetail
                A.n(navController, p)
            }
            2 -> {
                val p = p1 as FeatureDetail
                A.n(navController, p)
            }
            3 -> {
                val p = p1 as PostOwner
                navigateTo(navController, p)
            }
            4 -> {
                val p = p1 as DetailRoute
                A.n(navController, p)
            }
            5 -> {
                val p = p1 as Task
                A.n(navController, p)
            }
            6 -> {
                val p = p1 as DetailRoute
                A.n(navController, p)
            }
            7 -> {
                val p = p1 as String
                // Kind 7 takes a plain String and wraps it in WebViewRoute before navigating.
                A.n(navController, WebViewRoute(p))
            }
            8 -> {
                val p = p1 as DetailRoute
                A.n(navController, p)
            }
            9 -> {
                val p = p1 as DetailRoute
                A.n(navController, p)
            }
            10 -> {
                A.p(navController, TaskListRoute)
            }
            11 -> {
                A.p(navController, TaskListRoute)
            }
            else -> {
                // A SystemMessage with a null msgId causes no navigation.
                val p = p1 as SystemMessage
                p.msgId?.let { A.n(navController, SystemMessageDetail(it)) }
            }
        }
    }
}
