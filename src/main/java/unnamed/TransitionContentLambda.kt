/*
 * Composes one of two bodies from a shared set of eleven fields. Kind is fixed to 0 or 1 by the
 * two public constructors, because the primary constructor is private. Kind 0 builds and stores a
 * NavGraphLambda from the controllers, pager, auth state, repositories and handler, then passes it
 * to F.a together with the first controller and IndexRoute as the start route. Kind 1 switches on
 * a paging LoadState: Loading shows B, both Error and an empty NotLoading show the retry content
 * bound to onRetry, and a non-empty list shows a grid of PersonalGridContent. The scope argument
 * of invoke is cast to w0 only in kind 0.
 */
package unnamed

import compose.personal.PersonalGridContent
import compose.personal.PersonalTab
import compose.utils.ItemProvider
import repositories.TopicRepository
import repositories.UserRepository
import utils.MetricsSource
import utils.StatisticsReporter
import viewmodels.TabViewModel

/**
 * Composable content with two variants: kind 0 hosts the navigation graph inside the shared
 * transition layout, kind 1 shows the paged grid inside the pull-to-refresh box.
 */
public class TransitionContentLambda private constructor(
    public val kind: Int,
    public val source: Any?,
    public val callback: Any?,
    public val pagerState: androidx.compose.foundation.pager.d,
    public val onPageSelected: Function1<*, *>,
    public val gridState: Any?,
    public val coroutineScope: io.ktor.http.cio.a,
    public val sharedScope: Any?,
    public val viewModel: Any?,
    public val settings: Any?,
    public val items: Any?,
) : (Any, androidx.compose.runtime.p, Int) -> Unit {

    /**
     * The field names follow kind 1, so in kind 0 source holds navController, callback holds
     * secondaryNavController, gridState the auth state, sharedScope the UserRepository, viewModel
     * the TopicRepository, settings the MetricsSource and items the handler.
     */
    public constructor(
        navController: androidx.navigation.A,
        secondaryNavController: androidx.navigation.A,
        pagerState: androidx.compose.foundation.pager.d,
        onPageSelected: Function1<*, *>,
        authState: androidx.compose.runtime.Z<*>,
        coroutineScope: io.ktor.http.cio.a,
        userRepository: UserRepository,
        topicRepository: TopicRepository,
        metricsSource: MetricsSource,
        handler: Function1<*, *>,
    ) : this(
        0,
        navController,
        secondaryNavController,
        pagerState,
        onPageSelected,
        authState,
        coroutineScope,
        userRepository,
        topicRepository,
        metricsSource,
        handler,
    )

    /**
     * Kind 1 stores loadState in source, onRetry in callback and the item provider in items; the
     * remaining fields hold values of the same name.
     */
    public constructor(
        loadState: androidx.paging.LoadState,
        onRetry: Function0<*>,
        items: ItemProvider,
        gridState: androidx.compose.foundation.lazy.staggeredgrid.y,
        sharedScope: androidx.compose.animation.w0,
        pagerState: androidx.compose.foundation.pager.d,
        onPageSelected: Function1<*, *>,
        coroutineScope: io.ktor.http.cio.a,
        viewModel: TabViewModel,
        settings: StatisticsReporter,
    ) : this(
        1,
        loadState,
        onRetry,
        pagerState,
        onPageSelected,
        gridState,
        coroutineScope,
        sharedScope,
        viewModel,
        settings,
        items,
    )

    override fun invoke(scope: Any, composer: androidx.compose.runtime.p, changed: Int) {
        val empty = androidx.compose.runtime.l.a
        when (kind) {
            0 -> {
                // When the caller sets neither of the scope bits 2 and 4, dirty gains 4 if f
                // reports the scope as changed and 2 otherwise. For example, changed = 16 with f
                // false gives 18, and 18 and 0x13 = 18, so z() is consulted. With f true it gives
                // 20, and 20 and 0x13 = 16, so the body is composed.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                // Skip when no input changed since the last composition.
                if ((dirty and 0x13) == 18 && composer.z()) {
                    composer.N()
                } else {
                    val startRoute = IndexRoute
                    composer.T(-71996338)
                    val navController = source as androidx.navigation.A
                    val secondaryNavController = callback as androidx.navigation.A
                    val authState = gridState as androidx.compose.runtime.Z<*>
                    val userRepository = sharedScope as UserRepository
                    val topicRepository = viewModel as TopicRepository
                    val metricsSource = settings as MetricsSource
                    val handler = items as Function1<*, *>
                    // The builder is rebuilt when any of the ten captured inputs is reported
                    // changed, or when the scope bits equal 4. With dirty = 20, 20 and 0xe = 4, so
                    // a changed scope alone forces a new NavGraphLambda.
                    val invalid = composer.h(secondaryNavController) or composer.f(pagerState) or
                        ((dirty and 0xe) == 4) or composer.f(onPageSelected) or composer.h(navController) or
                        composer.f(authState) or composer.h(coroutineScope) or composer.h(userRepository) or
                        composer.h(topicRepository) or composer.h(metricsSource) or composer.f(handler)
                    var builder = composer.I()
                    if (invalid || builder === empty) {
                        // The scope is cast to w0 here, so in kind 0 the invoke argument must be
                        // of that type or the cast throws.
                        builder = NavGraphLambda(
                            secondaryNavController,
                            pagerState,
                            scope as androidx.compose.animation.w0,
                            onPageSelected as (Any?) -> Unit,
                            navController,
                            authState,
                            coroutineScope,
                            userRepository,
                            topicRepository,
                            metricsSource,
                            handler as (Any?) -> Unit,
                        )
                        composer.d0(builder)
                    }
                    composer.p(false)
                    kotlin.reflect.F.a(
                        navController, startRoute, null, null, null, null, null, null, null,
                        builder as Function1<*, *>, composer, 0,
                    )
                }
            }
            else -> {
                // Kind 1 tests a different mask. With changed = 16, 16 and 0x11 = 16, so z() is
                // consulted; with changed = 17 the result is 17, so the body is composed.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val loadState = source as androidx.paging.LoadState
                    // The load state is tested in the order Loading, Error, NotLoading, and each
                    // branch pairs its own T key with a p(false).
                    if (loadState is androidx.paging.LoadState.Loading) {
                        composer.T(1205245309)
                        com.meituan.privacy.a.B(0, composer)
                        composer.p(false)
                    } else {
                        val onRetry = callback as Function0<*>
                        if (loadState is androidx.paging.LoadState.Error) {
                            composer.T(1205334682)
                            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.c(
                                onRetry, composer, 0,
                            )
                            composer.p(false)
                        } else {
                            // A LoadState that is none of the three tested subclasses reaches this
                            // throw after its own T and p calls.
                            if (loadState !is androidx.paging.LoadState.NotLoading) {
                                composer.T(177427551)
                                composer.p(false)
                                throw androidx.fragment.app.E(0)
                            }
                            composer.T(1205528649)
                            val pagingItems = items as ItemProvider
                            // A NotLoading state with zero items shows the same retry content as
                            // an error, rather than an empty grid.
                            if (pagingItems.itemCount() == 0) {
                                composer.T(1205479762)
                                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.c(
                                    onRetry, composer, 0,
                                )
                                composer.p(false)
                            } else {
                                composer.T(1205642574)
                                val columns = androidx.compose.foundation.lazy.staggeredgrid.A(2)
                                // This single 8f value feeds all four arguments of k0, the g
                                // arrangement and the grid call below, so all of them change
                                // together.
                                val spacing = 8f
                                val contentPadding = androidx.compose.foundation.layout.k0(spacing, spacing, spacing, spacing)
                                val alignment = androidx.compose.foundation.layout.j(androidx.compose.ui.b.m, 0)
                                val arrangement = androidx.compose.foundation.layout.g(spacing, true, alignment)
                                val modifier = androidx.compose.foundation.layout.t0.c(
                                    androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f),
                                    1.0f,
                                )
                                composer.T(177456587)
                                val sharedTransitionScope = sharedScope as androidx.compose.animation.w0
                                val tabViewModel = viewModel as TabViewModel
                                val reporter = settings as StatisticsReporter
                                // The enum constant PUBLIC_WORKS is checked alongside the seven
                                // values captured by PersonalGridContent. The content is rebuilt
                                // when any check reports true or the slot reads back empty.
                                val invalid = composer.h(pagingItems) or composer.f(PersonalTab.PUBLIC_WORKS) or
                                    composer.f(sharedTransitionScope) or composer.f(pagerState) or
                                    composer.f(onPageSelected) or composer.h(coroutineScope) or
                                    composer.h(tabViewModel) or composer.h(reporter)
                                var content = composer.I()
                                if (invalid || content === empty) {
                                    content = PersonalGridContent(
                                        pagingItems,
                                        sharedTransitionScope,
                                        pagerState,
                                        onPageSelected,
                                        coroutineScope,
                                        tabViewModel,
                                        reporter,
                                    )
                                    composer.d0(content)
                                }
                                composer.p(false)
                                // The grid receives A(2), the modifier from t0.e and t0.c, and the
                                // stored item content; gridState is cast only here, so in kind 1
                                // it must hold a staggeredgrid.y.
                                com.xiaomi.mipush.sdk.t.b(
                                    columns,
                                    modifier,
                                    gridState as androidx.compose.foundation.lazy.staggeredgrid.y,
                                    contentPadding,
                                    spacing,
                                    arrangement,
                                    null,
                                    true,
                                    content as Function1<*, *>,
                                    composer,
                                    102436400,
                                    144,
                                )
                                composer.p(false)
                            }
                            // This p(false) pairs with the T call made before the item-count
                            // check.
                            composer.p(false)
                        }
                    }
                }
            }
        }
    }
}
