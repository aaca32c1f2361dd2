package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The route the nav graph registers as HistoryRoute; it takes no arguments. */
@Serializable
@SerialName("History")
object HistoryRoute

/** The task list the work screens go back to (the same destination). */
typealias TaskListRoute = HistoryRoute
