/*
 * Produces composable content in two forms chosen by `kind`. Kind 0 takes an animation scope and a
 * back-stack entry, wraps `callback`, and builds navigation actions, mostly on the controller in
 * `tertiary`, plus one `SwitchedFunction1`. It hands them with the pager and scope to
 * `MainScaffold`. Kind 1 takes a grid scope and an index and fetches the `WorkItem` at that index
 * from the `ItemProvider` in `primary`. When that item has a work, it builds a click action and a
 * deferred action and draws the item. The fields hold different types per form, so each branch's
 * casts rely on the constructor that built the object.
 */
package unnamed

import androidx.compose.material3.r2

import compose.ActionLambda
import compose.DeferredAction
import compose.gallery.GalleryTab
import compose.utils.ItemProvider

import repositories.TopicRepository
import repositories.UserRepository
import repositories.WorkItem

import utils.MetricsSource
import utils.StatisticsReporter

import viewmodels.GalleryTopicViewModel

/**
 * Fields are typed broadly because the two constructors store different objects in them; `invoke`
 * casts each back according to `kind`.
 */
class NavContentLambda : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The constructors set only 0 or 1, and `invoke` sends every value other than 0 to the
     * grid-item branch.
     */
    val kind: Int
    /**
     * An `A` controller for kind 0, used for one action and passed to `MainScaffold`; an
     * `ItemProvider` for kind 1, indexed per item.
     */
    val primary: Any
    val tertiary: Any
    /**
     * A pager `d` for kind 0, passed to `MainScaffold`; an `o` for kind 1, passed to the item call
     * alongside `animationScope`.
     */
    val secondary: Any
    /**
     * The one field with a fixed type; both branches pass it on unchanged.
     */
    val animationScope: androidx.compose.animation.w0
    /**
     * For kind 0 a `Z` state keyed into the `SwitchedFunction1` guard; for kind 1 a `String`
     * captured by the click action.
     */
    val title: Any
    /**
     * Kind 0 wraps it in a `CallbackAdapter` and kind 1 captures it in `ActionLambda`; both
     * rebuild when `f` reports it changed.
     */
    val callback: Function1<Any, Unit>
    /**
     * A `UserRepository` for kind 0, a dependency of `SwitchedFunction1`; a
     * `GalleryTopicViewModel` for kind 1, captured by `DeferredAction`.
     */
    val repository: Any
    /**
     * `settings` and `config` reach `MainScaffold` directly in kind 0 and are captured by
     * `DeferredAction` in kind 1.
     */
    val settings: Any
    val config: Any
    /**
     * Kept in both forms: kind 0 passes it to `SwitchedFunction1` and kind 1 to `DeferredAction`,
     * each guarded by an `h` check on it.
     */
    val client: io.ktor.http.cio.a

    /**
     * Main-scaffold form: primary and tertiary are controllers, title is a Z state, repository and
     * settings are repositories, and config is an MetricsSource.
     */
    constructor(
        navController: androidx.navigation.A,
        state: androidx.compose.foundation.pager.d,
        animationScope: androidx.compose.animation.w0,
        navigateAction: Function1<Any, Unit>,
        backStackEntry: androidx.navigation.A,
        pagerLute: androidx.compose.runtime.Z<*>,
        refreshState: io.ktor.http.cio.a,
        retryState: UserRepository,
        colorState: TopicRepository,
        button: MetricsSource
    ) {
        // The second `A`, stored in `tertiary`, is the controller on which every kind-0 action
        // after the first two is built.
        kind = 0
        primary = navController
        secondary = state
        this.animationScope = animationScope
        callback = navigateAction
        tertiary = backStackEntry
        title = pagerLute
        client = refreshState
        repository = retryState
        settings = colorState
        config = button
    }

    constructor(
        state: ItemProvider,
        backStackEntry: GalleryTab,
        animationScope: androidx.compose.animation.w0,
        backAction: androidx.compose.animation.o,
        sortOption: String,
        filterType: Function1<Any, Unit>,
        refreshState: io.ktor.http.cio.a,
        retryState: GalleryTopicViewModel,
        colorState: r2,
        button: StatisticsReporter
    ) {
        // Stores an `ItemProvider`, `GalleryTab`, `o`, `String`, `GalleryTopicViewModel`, `r2` and
        // `StatisticsReporter` in the slots the kind-1 branch reads them from.
        kind = 1
        primary = state
        tertiary = backStackEntry
        this.animationScope = animationScope
        secondary = backAction
        title = sortOption
        callback = filterType
        client = refreshState
        repository = retryState
        settings = colorState
        config = button
    }

    override operator fun invoke(
        receiver: Any?,
        argument: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        // Returns `Unit` on every path; in kind 1 the path through `N` draws nothing.
        when (kind) {
            0 -> {
                val backAction = receiver as androidx.compose.animation.o
                val sortOption = argument as androidx.navigation.k
                val filterType = composerArg as androidx.compose.runtime.p
                val changed = (changedArg as Number).toInt()
                // `callback` is wrapped with 0 and rebuilt only when `f` reports `callback`
                // changed or `I` returns the sentinel `l.a`; otherwise the stored adapter is
                // reused.
                filterType.T(-1320554762)
                val secondaryAction = callback
                val retryState = filterType.f(secondaryAction)
                var retryAction = filterType.I()
                if (retryState || retryAction === androidx.compose.runtime.l.a) {
                    retryAction = CallbackAdapter(secondaryAction as (Any?) -> Any?, 0)
                    filterType.d0(retryAction)
                }
                val backAction2 = retryAction as Function1<Any, Unit>
                filterType.p(false)
                filterType.T(-1320559735)
                // Only this action is built on `primary`; every later one uses `tertiary`.
                val tertiaryAction = primary as androidx.navigation.A
                val secondaryAction2 = filterType.h(tertiaryAction)
                var tabAction = filterType.I()
                if (secondaryAction2 || tabAction === androidx.compose.runtime.l.a) {
                    tabAction = NavigationActions(tertiaryAction, 3)
                    filterType.d0(tabAction)
                }
                val filterAction = tabAction as Function1<Any, Unit>
                filterType.p(false)
                filterType.T(-1320552347)
                val comedyAction = tertiary as androidx.navigation.A
                val feedAction = filterType.h(comedyAction)
                var feedAction2 = filterType.I()
                if (feedAction || feedAction2 === androidx.compose.runtime.l.a) {
                    // `NavigationClickAction` results go to `MainScaffold` as `Function0` and
                    // `NavigationActions` results as `Function1`, so each class must implement
                    // that shape for these casts to hold.
                    feedAction2 = NavigationClickAction(comedyAction, 4)
                    filterType.d0(feedAction2)
                }
                filterType.p(false)
                filterType.T(-1320546755)
                val sortAction = filterType.h(comedyAction)
                var sortAction2 = filterType.I()
                if (sortAction || sortAction2 === androidx.compose.runtime.l.a) {
                    sortAction2 = NavigationActions(comedyAction, 4)
                    filterType.d0(sortAction2)
                }
                filterType.p(false)
                filterType.T(-1320543255)
                val nav = filterType.h(comedyAction)
                val x = title as androidx.compose.runtime.Z<*>
                // The checks are joined with `or`, which unlike `||` evaluates every operand, so
                // `h` and `f` run for all four inputs on each pass even after one returns true.
                val navigatePopActionFeed = nav or filterType.f(x)
                val updateSortAction = client
                val navigateActionFeed = navigatePopActionFeed or filterType.h(updateSortAction)
                val nextItemAction = repository as UserRepository
                val navigateActionFollow = navigateActionFeed or filterType.h(nextItemAction)
                var navigateActionFollow2 = filterType.I()
                if (navigateActionFollow || navigateActionFollow2 === androidx.compose.runtime.l.a) {
                    // A change to `client`, `tertiary`, the title state or the `UserRepository`
                    // rebuilds this `SwitchedFunction1`.
                    navigateActionFollow2 = SwitchedFunction1(updateSortAction, comedyAction, x, nextItemAction, 1)
                    filterType.d0(navigateActionFollow2)
                }
                filterType.p(false)
                filterType.T(-1320549475)
                val x1 = filterType.h(comedyAction)
                var x2 = filterType.I()
                if (x1 || x2 === androidx.compose.runtime.l.a) {
                    x2 = NavigationActions(comedyAction, 5)
                    filterType.d0(x2)
                }
                filterType.p(false)
                filterType.T(-1320515616)
                val drawerAction = filterType.h(comedyAction)
                var drawerAction2 = filterType.I()
                if (drawerAction || drawerAction2 === androidx.compose.runtime.l.a) {
                    drawerAction2 = NavigationClickAction(comedyAction, 5)
                    filterType.d0(drawerAction2)
                }
                filterType.p(false)
                filterType.T(-1320512957)
                val drawerAction3 = filterType.h(comedyAction)
                var drawerAction4 = filterType.I()
                if (drawerAction3 || drawerAction4 === androidx.compose.runtime.l.a) {
                    drawerAction4 = NavigationClickAction(comedyAction, 0)
                    filterType.d0(drawerAction4)
                }
                filterType.p(false)
                filterType.T(-1320510172)
                val x3 = filterType.h(comedyAction)
                var x4 = filterType.I()
                if (x3 || x4 === androidx.compose.runtime.l.a) {
                    x4 = NavigationClickAction(comedyAction, 1)
                    filterType.d0(x4)
                }
                filterType.p(false)
                filterType.T(-1320507299)
                val drawerAction5 = filterType.h(comedyAction)
                var drawerAction6 = filterType.I()
                if (drawerAction5 || drawerAction6 === androidx.compose.runtime.l.a) {
                    drawerAction6 = NavigationActions(comedyAction, 1)
                    filterType.d0(drawerAction6)
                }
                filterType.p(false)
                filterType.T(-1320504628)
                val adapter = filterType.h(comedyAction)
                var adapter2 = filterType.I()
                if (adapter || adapter2 === androidx.compose.runtime.l.a) {
                    adapter2 = NavigationClickAction(comedyAction, 2)
                    filterType.d0(adapter2)
                }
                filterType.p(false)
                filterType.T(-1320501443)
                val compose = filterType.h(comedyAction)
                var composeAction = filterType.I()
                if (compose || composeAction === androidx.compose.runtime.l.a) {
                    composeAction = NavigationActions(comedyAction, 2)
                    filterType.d0(composeAction)
                }
                filterType.p(false)
                filterType.T(-1320498740)
                val x5 = filterType.h(comedyAction)
                var x6 = filterType.I()
                if (x5 || x6 === androidx.compose.runtime.l.a) {
                    x6 = NavigationClickAction(comedyAction, 3)
                    filterType.d0(x6)
                }
                filterType.p(false)
                val sortOption2 = secondary as androidx.compose.foundation.pager.d
                val animationScope = this.animationScope
                val navControllerFeed = primary as androidx.navigation.A
                // Actions are passed in the order they were built; the last argument keeps bits
                // 1–3 of `changed` at bits 10–12, so `changed` = 6 gives 3072.
                MainScaffold(
                    navControllerFeed,
                    sortOption2,
                    animationScope,
                    backAction,
                    backAction2,
                    filterAction,
                    feedAction2 as Function0<Unit>,
                    sortAction2 as Function1<Any, Unit>,
                    navigateActionFollow2 as Function1<Any, Unit>,
                    x2 as Function1<Any, Unit>,
                    drawerAction2 as Function0<Unit>,
                    drawerAction4 as Function0<Unit>,
                    x4 as Function0<Unit>,
                    drawerAction6 as Function1<Any, Unit>,
                    adapter2 as Function0<Unit>,
                    composeAction as Function1<Any, Unit>,
                    x6 as Function0<Unit>,
                    settings as TopicRepository,
                    config as MetricsSource,
                    filterType,
                    changed shl 9 and 7168
                )
                return Unit
            }

            else -> {
                val list = receiver as androidx.compose.foundation.lazy.staggeredgrid.f
                // Branch for kind 1 and any other non-zero kind: the receiver must be a
                // staggered-grid scope and `argument` a `Number` used as the index.
                val index = (argument as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.p
                var changed = (changedArg as Number).toInt()
                // Record whether the index changed when the caller left its state undecided
                if ((changed and 0x30) == 0) {
                    // With `changed` = 0, a true result from `d` sets `changed` to 32 and a false
                    // one to 16.
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                // 0x91 tests bits 0, 4 and 7; only bits 4 and 7 without bit 0 give 144, so
                // `changed` = 144 calls `N` when `z` returns true, while `changed` = 160 gives 128
                // and draws.
                if ((changed and 0x91) == 144 && composer.z()) {
                    composer.N()
                } else {
                    // `b` returns a nullable `WorkItem`; a null item, or one whose `work` is null,
                    // draws nothing at this index.
                    val workItem = (primary as ItemProvider).b(index) as WorkItem?
                    val work = workItem?.work
                    if (work != null) {
                        val time = com.sankuai.meituan.kernel.net.tunnel.c.u(tertiary as GalleryTab)
                        composer.T(-1412966033)
                        // `(changed and 0x70) == 32` holds when the step above stored 32, so
                        // `changed` = 32 rebuilds the click action whatever `h` says about `work`;
                        // 16 leaves the decision to the other checks.
                        val indexChanged = ((changed and 0x70) == 32) or composer.h(work)
                        val sortTitle = title as String
                        val titleChanged = indexChanged or composer.f(sortTitle)
                        val action = callback
                        val callbackChanged = titleChanged or composer.f(action)
                        var imageClickAction = composer.I()
                        if (callbackChanged || imageClickAction === androidx.compose.runtime.l.a) {
                            // Captures `work`, `index`, the title string and `callback` with 5, so
                            // a new index or title produces a new action.
                            imageClickAction = ActionLambda(work, index, sortTitle, action, 5)
                            composer.d0(imageClickAction)
                        }
                        val clickAction = imageClickAction as Function0<Unit>
                        composer.p(false)
                        composer.T(-1412952648)
                        val requestClient = client
                        val clientChanged = composer.h(requestClient)
                        val viewModel = repository as GalleryTopicViewModel
                        // Because `or` does not short-circuit, the `h` checks on `viewModel` and
                        // `work` run even when `client` already changed.
                        val workChanged = clientChanged or composer.h(viewModel) or composer.h(work)
                        val colorState = settings as r2
                        val colorChanged = workChanged or composer.f(colorState)
                        val reporter = config as StatisticsReporter
                        val retrying = colorChanged or composer.h(reporter)
                        var retryAction = composer.I()
                        if (retrying || retryAction === androidx.compose.runtime.l.a) {
                            // Rebuilt when any of client, view model, work, color state or
                            // reporter triggers its check; the `r2` is checked with `f`, the rest
                            // with `h`.
                            retryAction = DeferredAction(requestClient, viewModel, work, colorState, reporter, 6)
                            composer.d0(retryAction)
                        }
                        val retryImage = retryAction as Function0<Unit>
                        composer.p(false)
                        // Receives `work`, the `GalleryTab`-derived value, false, both scopes and
                        // both actions; 384 and 128 are fixed, not derived from `changed`.
                        com.meituan.privacy.a.d(
                            work,
                            time,
                            false,
                            animationScope,
                            secondary as androidx.compose.animation.o,
                            clickAction,
                            retryImage,
                            null,
                            composer,
                            384,
                            128
                        )
                    }
                }
                return Unit
            }
        }
    }
}
