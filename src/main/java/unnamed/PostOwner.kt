package unnamed

/** The main screen's bottom tabs, in the bar's order; each has the route the nav host knows. */
enum class PostOwner(val route: String) {
    /**
     * Declaration order is the bar's order, so reordering entries changes allDestinations and the
     * order tab transitions compare.
     */
    Home("home"),
    Gallery("gallery"),
    Message("message"),
    Mine("mine");

    companion object {
        /** The tabs in the bar's order, which the tab transitions compare. */
        @JvmField val allDestinations: List<PostOwner> = entries
    }
}

/** The tabs under the name the navigation items builder uses. */
typealias MainTab = PostOwner

/** The tabs under the name the nav host's destinations use. */
typealias AppDestination = PostOwner
