// Part of the Navigation stand-in: the nav host. It builds the graph with the caller's builder,
// shows the top entry's content inside a plain view (its remembered values kept per entry), and
// takes the activity's back press while there is an entry to pop; its entries read its controller
// from the composition (LocalNavController).
package androidx.navigation.compose

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.animation.o
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.l
import androidx.compose.runtime.p
import androidx.navigation.A
import androidx.navigation.NavigatorProvider
import androidx.navigation.y

/** The controller of the nav host an entry shows in (its view's tag; Navigation.findNavController's answer for a view there). */
val LocalNavController = androidx.compose.runtime.Q0 { null }

object NavHostImpl {
    /** rememberNavController: one controller per place in the composition. */
    @JvmStatic
    fun rememberNavController(composer: Any): A {
        // This controller lives only in the composition, while Jetpack saves its state so the back
        // stack outlives activity recreation.
        val c = composer as p
        val kept = c.I()
        if (kept is A) return kept
        val controller = A(c.context)
        c.d0(controller)
        return controller
    }

    @JvmStatic
    fun host(navController: Any, start: Any, builder: Any, composer: Any) =
        host(navController as A, start, builder as Function1<*, *>, composer as p)

    private fun host(controller: A, start: Any, builder: Function1<*, *>, composer: p) {
        composer.V(-1966437465)
        val graph = y(NavigatorProvider().apply { add(i.NAME, i()) })
        @Suppress("UNCHECKED_CAST")
        (builder as Function1<y, Any?>).invoke(graph)
        controller.setGraph(graph.destinations, start)
        val kept = composer.I()
        if (kept === l.a) composer.d0(BackHandler(controller, composer.context as? ComponentActivity))
        val entry = controller.currentBackStackEntry
        // The host's view holds its controller as its tag, as Navigation's own hosts keep theirs on their view.
        composer.emit({ FrameLayout(it) }, { it.tag = controller }) { c, _ ->
            if (entry != null) {
                c.R(-1172035346, entry)
                // Its entries read it from the composition (LocalNavController), as a view under a host finds the host's.
                androidx.compose.runtime.d.a(LocalNavController.a(controller), { cc: p, _: Int ->
                    (entry.b.content as androidx.compose.runtime.internal.a).invoke(o, entry, cc, 0) }, c, 0)
                c.p(false)
            }
        }
        composer.t()
    }

    private class BackHandler(val controller: A, val activity: ComponentActivity?) : RememberObserver {
        private val handler = { controller.popBackStack() }

        override fun onRemembered() {
            activity?.backHandlers?.add(handler)
        }

        override fun onForgotten() {
            activity?.backHandlers?.remove(handler)
        }
    }
}
