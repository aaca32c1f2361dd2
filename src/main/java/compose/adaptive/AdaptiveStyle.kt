package compose.adaptive

/** The container and content colours of the navigation bar, rail and drawer. */
class AdaptiveStyle(
    val barContainerColor: Long,
    val barContentColor: Long,
    val railContainerColor: Long,
    val railContentColor: Long,
    val drawerContainerColor: Long,
    val drawerContentColor: Long,
)

/** The colours under the name the scaffold's caller gives them. */
typealias NavigationColors = AdaptiveStyle
