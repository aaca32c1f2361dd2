/*
 * Packs two unrelated composable bodies behind one (Any?) -> Any? function, picked by the kind
 * that each eleven-argument constructor fixes. Both constructors fill the same Any? fields, and
 * invoke casts each one back to the type its kind stored there, so a mismatch throws
 * ClassCastException. The navigation branch turns the stored controllers, repositories and
 * callbacks into content lambdas and passes one entry per route to the receiver's d method. The
 * grid branch adds one cell per ItemProvider item, each drawn by GalleryItems, plus an end item
 * while an append is loading.
 */
package unnamed

import androidx.compose.material3.r2
import compose.gallery.GalleryComposables
import compose.gallery.GalleryItems
import compose.gallery.PagingItemKeyFunction as GalleryItemKey
import compose.gallery.GalleryTab
import compose.utils.ItemProvider
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P
import models.Task
import repositories.GalleryWork
import repositories.TopicRepository
import repositories.UserRepository
import utils.MetricsSource
import utils.StatisticsReporter
import viewmodels.TabViewModel2

// Kind 0 registers the navigation destinations, kind 1 fills the gallery's staggered grid.
class NavGraphLambda : (Any?) -> Any? {
    /**
     * Set only by the constructors: 0 by the navigation one and 1 by the grid one. invoke treats
     * any value other than 0 as the grid case, and every other Any? field is read according to it.
     */
    private val kind: Int
    /**
     * Kind 0 stores the root androidx.navigation.A controller here and kind 1 the ItemProvider.
     * The two fields below it likewise hold the inner controller or the GalleryTab, and the pager
     * state or the onClick function.
     */
    private val rootNavControllerOrItems: Any?
    private val navControllerOrTab: Any?
    private val pagerStateOrAction: Any?
    private val scope: io.ktor.http.cio.a
    /**
     * Kind 0 stores a runtime Z here and kind 1 the tab's TabViewModel2.
     */
    private val stateOrViewModel: Any?
    private val transitionScope: androidx.compose.animation.w0
    /**
     * Kind 0 stores the UserRepository here and kind 1 the animatedScope argument; only
     * NavContentLambda and GalleryItems read it.
     */
    private val userRepositoryOrAnimatedScope: Any?
    private val primaryCallback: (Any?) -> Unit
    /**
     * Kind 0 stores a TopicRepository here and kind 1 the cells' StatisticsReporter.
     */
    private val topicRepositoryOrHelper: Any?
    private val reporterOrSheetState: Any?
    private val secondaryCallback: (Any?) -> Unit

    /**
     * Grid constructor: its parameter order differs from the field order, so sheetState lands in
     * reporterOrSheetState, helper in topicRepositoryOrHelper and animatedScope in
     * userRepositoryOrAnimatedScope. invoke's else branch casts them back in those same pairings.
     */
    constructor(
        animatedScope: androidx.compose.animation.o,
        transitionScope: androidx.compose.animation.w0,
        sheetState: r2,
        tab: GalleryTab,
        items: ItemProvider,
        scope: io.ktor.http.cio.a,
        onClick: () -> Unit,
        primaryCallback: (Any?) -> Unit,
        secondaryCallback: (Any?) -> Unit,
        helper: StatisticsReporter,
        viewModel: TabViewModel2
    ) {
        // Must stay 1 to match the grid values written below; with 0 the navigation branch would
        // cast an ItemProvider to a navigation controller and fail.
        kind = 1
        rootNavControllerOrItems = items
        navControllerOrTab = tab
        pagerStateOrAction = onClick
        this.scope = scope
        stateOrViewModel = viewModel
        this.transitionScope = transitionScope
        userRepositoryOrAnimatedScope = animatedScope
        this.primaryCallback = primaryCallback
        topicRepositoryOrHelper = helper
        reporterOrSheetState = sheetState
        this.secondaryCallback = secondaryCallback
    }

    /**
     * Navigation constructor: reporter is a MetricsSource kept in reporterOrSheetState, which the
     * grid constructor fills with a sheet state instead.
     */
    constructor(
        rootNavController: androidx.navigation.A,
        pagerState: androidx.compose.foundation.pager.d,
        transitionScope: androidx.compose.animation.w0,
        primaryCallback: (Any?) -> Unit,
        navController: androidx.navigation.A,
        state: androidx.compose.runtime.Z<*>,
        scope: io.ktor.http.cio.a,
        userRepository: UserRepository,
        topicRepository: TopicRepository,
        reporter: MetricsSource,
        secondaryCallback: (Any?) -> Unit
    ) {
        // Selects the navigation branch of invoke, which expects exactly the values assigned after
        // this line.
        kind = 0
        rootNavControllerOrItems = rootNavController
        pagerStateOrAction = pagerState
        this.transitionScope = transitionScope
        this.primaryCallback = primaryCallback
        navControllerOrTab = navController
        stateOrViewModel = state
        this.scope = scope
        userRepositoryOrAnimatedScope = userRepository
        topicRepositoryOrHelper = topicRepository
        reporterOrSheetState = reporter
        this.secondaryCallback = secondaryCallback
    }

    /**
     * The receiver's type also depends on kind: an androidx.navigation.y builder for 0 and the
     * staggered grid's d scope for 1. A receiver of the other type fails its cast before anything
     * is added.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = receiver as androidx.navigation.y
                val state = stateOrViewModel as androidx.compose.runtime.Z<*>
                val reporter = reporterOrSheetState as MetricsSource
                val rootNavController = rootNavControllerOrItems as androidx.navigation.A
                val pagerState = pagerStateOrAction as androidx.compose.foundation.pager.d
                val navController = navControllerOrTab as androidx.navigation.A
                val userRepository = userRepositoryOrAnimatedScope as UserRepository
                val topicRepository = topicRepositoryOrHelper as TopicRepository
                // Main screen content. It is the only consumer of state, pagerState, reporter and
                // userRepository in this branch, so those fields matter only through it.
                val mainContent = NavContentLambda(
                    rootNavController, pagerState, transitionScope, primaryCallback, navController, state, scope,
                    userRepository, topicRepository, reporter
                )
                // Read once and reused by every destination below, including the loop entries.
                val provider = builder.g

                // Every fixed route follows one pattern: j receives the object that provider.b
                // returns for P.t of the navigation.compose i class, cast to i, plus the route
                // class and the content wrapped by runtime.internal.a with its own integer key and
                // true. IndexRoute is built first.
                val mainDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    IndexRoute::class,
                    androidx.compose.runtime.internal.a(697132153, mainContent, true)
                )
                // Each fixed route clears i, j, k and l on its entry in this order before passing
                // it on. The loop entries and the PersonalInfoRoute entry are passed to builder.d
                // without these four assignments.
                mainDestination.i = null
                mainDestination.j = null
                mainDestination.k = null
                mainDestination.l = null
                // Entries reach builder.d in source order, so IndexRoute is handed over before
                // ProfileRoute and every later route.
                builder.d(mainDestination)

                // ComposeNavLambda serves seven routes here, told apart by its second argument: 0
                // FeedbackRoute, 1 SearchRoute, 2 ProfileRoute, 3 AboutRoute, 4 SettingsRoute, 5
                // HistoryRoute, 6 SystemMessageDetail.
                val profileDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    ProfileRoute::class,
                    androidx.compose.runtime.internal.a(-373271440, ComposeNavLambda(navController, 2), true)
                )
                profileDestination.i = null
                profileDestination.j = null
                profileDestination.k = null
                profileDestination.l = null
                builder.d(profileDestination)

                // Besides the main content, this Task content is the only one that receives
                // rootNavController as well as navController.
                val taskDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    Task::class,
                    androidx.compose.runtime.internal.a(
                        -2120289231,
                        ComposableRouteContent(transitionScope, navController, rootNavController, primaryCallback),
                        true
                    )
                )
                taskDestination.i = null
                taskDestination.j = null
                taskDestination.k = null
                taskDestination.l = null
                builder.d(taskDestination)

                // NavComposableLambda is built with two arguments only here. PickerRoute,
                // PreviewRoute and ViewerRoute pass navController first, then a value and a
                // trailing number of 3, 0 or 1.
                val galleryWorkDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    GalleryWork::class,
                    androidx.compose.runtime.internal.a(
                        427660274,
                        NavComposableLambda(transitionScope, navController),
                        true
                    )
                )
                galleryWorkDestination.i = null
                galleryWorkDestination.j = null
                galleryWorkDestination.k = null
                galleryWorkDestination.l = null
                builder.d(galleryWorkDestination)

                val settingsDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    SettingsRoute::class,
                    androidx.compose.runtime.internal.a(-1319357517, ComposeNavLambda(navController, 4), true)
                )
                settingsDestination.i = null
                settingsDestination.j = null
                settingsDestination.k = null
                settingsDestination.l = null
                builder.d(settingsDestination)

                // Settings' account cancel and the system message list (compose.settingsDestinations).
                for ((route, content) in compose.settingsDestinations(navController)) {
                    // Each pair adds an entry with key 0 and no i, j, k or l changes. An empty
                    // result from settingsDestinations adds nothing, and these entries come after
                    // SettingsRoute and before AboutRoute.
                    builder.d(androidx.navigation.compose.j(provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                        route, androidx.compose.runtime.internal.a(0, content, true)))
                }

                val aboutDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    AboutRoute::class,
                    androidx.compose.runtime.internal.a(1228591988, ComposeNavLambda(navController, 3), true)
                )
                aboutDestination.i = null
                aboutDestination.j = null
                aboutDestination.k = null
                aboutDestination.l = null
                builder.d(aboutDestination)

                val historyDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    HistoryRoute::class,
                    androidx.compose.runtime.internal.a(-518425803, ComposeNavLambda(navController, 5), true)
                )
                historyDestination.i = null
                historyDestination.j = null
                historyDestination.k = null
                historyDestination.l = null
                builder.d(historyDestination)

                // The picker is the only route here that gets secondaryCallback; primaryCallback
                // goes only to the main and Task content.
                val pickerDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    PickerRoute::class,
                    androidx.compose.runtime.internal.a(
                        2029523702,
                        NavComposableLambda(navController, secondaryCallback, 3),
                        true
                    )
                )
                pickerDestination.i = null
                pickerDestination.j = null
                pickerDestination.k = null
                pickerDestination.l = null
                builder.d(pickerDestination)

                val systemMessageDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    SystemMessageDetail::class,
                    androidx.compose.runtime.internal.a(282505911, ComposeNavLambda(navController, 6), true)
                )
                systemMessageDestination.i = null
                systemMessageDestination.j = null
                systemMessageDestination.k = null
                systemMessageDestination.l = null
                builder.d(systemMessageDestination)

                // The second use of topicRepository in this branch, after NavContentLambda.
                val topicDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    TopicDetail::class,
                    androidx.compose.runtime.internal.a(
                        -1464511880,
                        ComposeRouteLambda(navController, topicRepository, transitionScope, 0),
                        true
                    )
                )
                topicDestination.i = null
                topicDestination.j = null
                topicDestination.k = null
                topicDestination.l = null
                builder.d(topicDestination)

                // The author page a work's author opens (SwitchedFunction0 case 1 navigates to PersonalRoute).
                val personalDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    PersonalRoute::class,
                    androidx.compose.runtime.internal.a(-1464511881, compose.gallery.AuthorPageContent(transitionScope, navController), true)
                )
                personalDestination.i = null
                personalDestination.j = null
                personalDestination.k = null
                personalDestination.l = null
                builder.d(personalDestination)

                val feedbackDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    FeedbackRoute::class,
                    androidx.compose.runtime.internal.a(1237215814, ComposeNavLambda(navController, 0), true)
                )
                feedbackDestination.i = null
                feedbackDestination.j = null
                feedbackDestination.k = null
                feedbackDestination.l = null
                builder.d(feedbackDestination)

                val previewDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    PreviewRoute::class,
                    androidx.compose.runtime.internal.a(
                        -509801977,
                        NavComposableLambda(navController, transitionScope, 0),
                        true
                    )
                )
                previewDestination.i = null
                previewDestination.j = null
                previewDestination.k = null
                previewDestination.l = null
                builder.d(previewDestination)

                val viewerDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    ViewerRoute::class,
                    androidx.compose.runtime.internal.a(
                        2038147528,
                        NavComposableLambda(navController, transitionScope, 1),
                        true
                    )
                )
                viewerDestination.i = null
                viewerDestination.j = null
                viewerDestination.k = null
                viewerDestination.l = null
                builder.d(viewerDestination)

                val searchDestination = androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    SearchRoute::class,
                    androidx.compose.runtime.internal.a(291129737, ComposeNavLambda(navController, 1), true)
                )
                searchDestination.i = null
                searchDestination.j = null
                searchDestination.k = null
                searchDestination.l = null
                builder.d(searchDestination)

                // The mine page's personal info (NavigationClickAction 3), which no graph of the first commit registers.
                builder.d(androidx.navigation.compose.j(
                    provider.b(P.t(androidx.navigation.compose.i::class.java)) as androidx.navigation.compose.i,
                    PersonalInfoRoute::class,
                    androidx.compose.runtime.internal.a(-1729470305, { _: Any?, _: Any?, _: Any?, _: Any? ->
                        compose.personal.PersonalInfoScreen.show { navController.popBackStack() } }, true)
                ))
                // Kind 0 ends after the PersonalInfoRoute entry, whose content ignores its four
                // arguments and passes show a callback that pops navController's back stack.
                return Unit
            }
            else -> {
                // Grid branch: the casts below pair with the grid constructor's assignments, not
                // with the field names' first halves.
                val gridScope = receiver as androidx.compose.foundation.lazy.staggeredgrid.d
                val items = rootNavControllerOrItems as ItemProvider
                // Read once, so the number of cells added equals itemCount at this call; later
                // changes to itemCount do not alter this call's cell count.
                val count = items.itemCount
                val tab = navControllerOrTab as GalleryTab
                // Key function for every cell, built from the same items and tab that GalleryItems
                // receives, with 0 as its third argument.
                val key = GalleryItemKey(items, tab, 0)
                val viewModel = stateOrViewModel as TabViewModel2
                val sheetState = reporterOrSheetState as r2
                // The cast checks only that the value is a function of no arguments; the grid
                // constructor is the sole writer of a () -> Unit to this field.
                @Suppress("UNCHECKED_CAST")
                val onClick = pagerStateOrAction as () -> Unit
                val animatedScope = userRepositoryOrAnimatedScope as androidx.compose.animation.o
                val helper = topicRepositoryOrHelper as StatisticsReporter
                // Each cell is the feed's cell, GalleryItems, at its index (the lambda the first commit
                // names GalleryItemContent, a name the category tabs' restart class holds).
                val itemContent = { itemScope: Any?, index: Any?, _: Any?, _: Any? ->
                    (itemScope as androidx.compose.foundation.lazy.staggeredgrid.f).GalleryItems(
                        index as Int, items, onClick, scope, viewModel, tab, transitionScope, animatedScope,
                        primaryCallback, helper, sheetState, secondaryCallback
                    )
                }
                // Adds count cells, each drawn by GalleryItems with the same shared state;
                // 12 is passed unchanged as the final argument.
                androidx.compose.foundation.lazy.staggeredgrid.d.p(
                    gridScope, count, key,
                    androidx.compose.runtime.internal.a(1821921451, itemContent, true), 12
                )
                // One extra end-of-list item is added only while the paging append state equals
                // LoadState.Loading; NotLoading or Error add nothing after the cells.
                if (items.loadState.append == androidx.paging.LoadState.Loading) {
                    androidx.compose.foundation.lazy.staggeredgrid.d.o(gridScope, GalleryComposables.endOfListItem)
                }
                // Unit, as in the navigation branch, so the Any? result carries no value.
                return Unit
            }
        }
    }
}
