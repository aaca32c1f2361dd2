package unnamed

/**
 * The route the nav graph registers as FeedbackRoute: its content (ComposeNavLambda case 0) reads
 * a WebViewRoute's url, and the topic page's link (NavigationActions case 7) navigates to a
 * WebViewRoute, so the graph's FeedbackRoute is the web page's route.
 */
typealias FeedbackRoute = WebViewRoute
