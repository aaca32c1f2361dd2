/*
 * Reports each destination change as a page name and pushes it to the ContainerState held in
 * metrics. It takes the destination's route, uses "unknown" when the route is null, and adds the
 * "Index/" prefix when check is set. For example, a null route with check true gives
 * "Index/unknown".
 */
package unnamed

import androidx.navigation.A
import androidx.navigation.NavDestination
import com.meituan.crashreporter.container.ContainerState
import utils.MetricsSource
import utils.metricx.MetricsHolder

class PageNameTracker(
    val check: Boolean,
    val metrics: MetricsSource
) : androidx.navigation.NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(navController: A, destination: NavDestination) {
        val metrics = metrics
        val title: String
        // Pages inside the index screen are reported with an "Index/" prefix
        if (check) {
            val route = destination.route
            val id = route
            title = "Index/" + (id ?: "unknown")
        } else {
            val route = destination.route
            val name = route
            val keys = name
            title = keys ?: "unknown"
        }
        // metrics must be a MetricsHolder whose metrics.value is a ContainerState. Otherwise these
        // casts throw ClassCastException and no record is pushed.
        val holder = metrics as MetricsHolder
        val c = holder.metrics.value as ContainerState
        c.pushRecord(title)
    }
}
