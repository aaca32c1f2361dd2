/*
 * Builds the main screen. ContentScreen resolves four dependencies through Koin for a themed
 * content lambda. MainScaffold derives the tab from the back stack, picks a bar or rail layout and
 * colors, and hands items plus a content lambda to f.c. BindNavController ties an effect to the
 * navigation controller. Each composable opens with composer.V, folds change bits into a mask, and
 * either calls composer.N() or computes, caching in slots compared by identity with l.a. It then
 * stores a restart lambda in composer.t().d.
 */
package unnamed

import android.net.Uri
import androidx.compose.material3.d1
import androidx.compose.material3.o1
import androidx.compose.material3.r2
import androidx.compose.runtime.Q0
import compose.theme.AppTheme
import repositories.TopicRepository
import repositories.UserRepository
import utils.ResultListener
import utils.MetricsSource

/**
 * MainScaffold reads this through composer.k and casts the result to r2, so whatever it yields
 * there must be an r2.
 */
val LocalNavBarState = Q0(ProviderFactory(1))

fun ContentScreen(
    userRepository: UserRepository?,
    metricsSource: ResultListener?,
    topicRepository: TopicRepository?,
    crashAdapter: MetricsSource?,
    onExit: Function0<*>?,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(986833295)
    val resolvedUserRepository: UserRepository?
    val resolvedMetricsSource: ResultListener?
    val resolvedTopicRepository: TopicRepository?
    val resolvedCrashAdapter: MetricsSource?
    if (((changed or 0x492 or (if (composer.h(onExit)) 16384 else 8192)) and 0x2493) == 9362 && composer.z()) {
        composer.N()
        resolvedUserRepository = userRepository
        resolvedMetricsSource = metricsSource
        resolvedTopicRepository = topicRepository
        resolvedCrashAdapter = crashAdapter
    } else {
        composer.P()
        // The passed values are kept only when bit 1 of changed is set and composer.y() is false.
        // Otherwise all four parameters are ignored and looked up in Koin.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.N()
            resolvedUserRepository = userRepository
            resolvedMetricsSource = metricsSource
            resolvedTopicRepository = topicRepository
            resolvedCrashAdapter = crashAdapter
        } else {
            // Each dependency is resolved from the Koin scope and remembered
            val empty = androidx.compose.runtime.l.a
            // Each of the four lookups repeats the same steps. It gets a scope from
            // rememberKoinScope and passes null and that scope to composer.f. It calls
            // resolveFromKoin only if either check is true or the slot from composer.I() is l.a,
            // otherwise it reuses the slot. Two composer.p(false) calls follow each lookup.
            val userScope = rememberKoinScope(composer, -1168520582, composer, 855681850)
            val userScopeChanged = composer.f(null) or composer.f(userScope)
            val cachedUser = composer.I()
            val user = if (userScopeChanged || cachedUser === empty) {
                resolveFromKoin(kotlin.jvm.internal.y.a, UserRepository::class.java, userScope, null, composer)
            } else {
                cachedUser
            }
            composer.p(false)
            composer.p(false)
            // Null passes this cast because the type is nullable. An instance of another type
            // throws ClassCastException.
            resolvedUserRepository = user as UserRepository?
            val metricsScope = rememberKoinScope(composer, -1168520582, composer, 855681850)
            val metricsScopeChanged = composer.f(null) or composer.f(metricsScope)
            val cachedMetrics = composer.I()
            val metrics = if (metricsScopeChanged || cachedMetrics === empty) {
                resolveFromKoin(kotlin.jvm.internal.y.a, ResultListener::class.java, metricsScope, null, composer)
            } else {
                cachedMetrics
            }
            composer.p(false)
            composer.p(false)
            resolvedMetricsSource = metrics as ResultListener?
            val topicScope = rememberKoinScope(composer, -1168520582, composer, 855681850)
            val topicScopeChanged = composer.f(null) or composer.f(topicScope)
            val cachedTopic = composer.I()
            val topic = if (topicScopeChanged || cachedTopic === empty) {
                resolveFromKoin(kotlin.jvm.internal.y.a, TopicRepository::class.java, topicScope, null, composer)
            } else {
                cachedTopic
            }
            composer.p(false)
            composer.p(false)
            resolvedTopicRepository = topic as TopicRepository?
            val crashScope = rememberKoinScope(composer, -1168520582, composer, 855681850)
            val crashScopeChanged = composer.f(null) or composer.f(crashScope)
            val cachedCrash = composer.I()
            val crash = if (crashScopeChanged || cachedCrash === empty) {
                resolveFromKoin(kotlin.jvm.internal.y.a, MetricsSource::class.java, crashScope, null, composer)
            } else {
                cachedCrash
            }
            composer.p(false)
            composer.p(false)
            resolvedCrashAdapter = crash as MetricsSource?
        }
        composer.q()
        // The content lambda keyed -1792526598 wraps ScreenContentLambda. Its constructor takes
        // crashAdapter and onExit before the topic repository, so the argument order differs from
        // this function's parameters.
        AppTheme.ThemeContent(
            null,
            null,
            androidx.compose.runtime.internal.f.b(
                -1792526598,
                ScreenContentLambda(resolvedUserRepository, resolvedMetricsSource, resolvedCrashAdapter, onExit, resolvedTopicRepository, 0),
                composer
            ),
            composer,
            384
        )
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart lambda receives the resolved dependencies instead of the incoming
        // parameters, along with the original changed.
        scope.d = ComposableDispatcher(resolvedUserRepository, resolvedMetricsSource, resolvedTopicRepository, resolvedCrashAdapter, onExit, changed, 0)
    }
}

fun ShowCustomContent(
    customParams: Function0<*>,
    content: androidx.compose.runtime.internal.a?,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(-556578372)
    // customParams contributes 4 or 2, and the result under mask 0x13 must equal 18. For example,
    // changed 16 with h false gives 18, so composer.z() decides. With h true it gives 20 & 0x13 =
    // 16, which forces the else branch.
    if ((((if (composer.h(customParams)) 4 else 2) or changed) and 0x13) == 18 && composer.z()) {
        composer.N()
    } else {
        // The factory may be null. It is wrapped with customParams in a TrackerWrapper, which is
        // passed with content to LocalTrackerFactory.a.
        val tracker = composer.k(com.sankuai.analytics.lite.compose.LocalTrackerFactory.a) as com.sankuai.analytics.lite.TrackerFactory?
        com.sankuai.analytics.lite.compose.LocalTrackerFactory.a(TrackerWrapper(tracker, customParams), content, composer, 48)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ComposableBlockDispatcher(changed, 0, customParams, content)
    }
}

@Suppress("UNCHECKED_CAST")
fun MainScaffold(
    navController: androidx.navigation.A,
    galleryPagerState: androidx.compose.foundation.pager.d,
    sharedTransitionScope: androidx.compose.animation.w0,
    animatedContentScope: androidx.compose.animation.o,
    onGalleryPageScroll: Function1<*, *>,
    navigateToIndex: Function1<*, *>,
    onBack: Function0<*>?,
    onPostClick: Function1<*, *>?,
    onUserClick: Function1<*, *>?,
    onTopicClick: Function1<*, *>?,
    onSearchClick: Function0<*>?,
    onNotificationsClick: Function0<*>?,
    onComposeClick: Function0<*>?,
    onImageClick: Function1<*, *>?,
    onSettingsClick: Function0<*>?,
    onShowMessage: Function1<*, *>?,
    onLogout: Function0<*>?,
    topicRepository: TopicRepository,
    crashAdapter: MetricsSource,
    composer: androidx.compose.runtime.p,
    changed: Int
) {
    composer.V(156755962)
    // Change flags for the first group of parameters
    var dirty = if ((changed and 6) == 0) (if (composer.h(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(galleryPagerState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(sharedTransitionScope)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(animatedContentScope)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onGalleryPageScroll)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(navigateToIndex)) 131072 else 65536)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.h(onPostClick)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(onUserClick)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(onTopicClick)) 536870912 else 268435456)
    }
    // Change flags for the second group of parameters
    val dirty1 = (if (composer.h(onNotificationsClick)) 32 else 16) or
        (if (composer.h(onImageClick)) 2048 else 1024) or
        (if (composer.h(onSettingsClick)) 16384 else 8192) or
        (if (composer.h(onShowMessage)) 131072 else 65536) or
        (if (composer.h(onLogout)) 1048576 else 524288) or
        (if (composer.h(topicRepository)) 8388608 else 4194304) or
        (if (composer.f(crashAdapter)) 67108864 else 33554432)
    // Each required value equals its mask minus the lowest bit. So every checked parameter must
    // carry its lower flag, and bit 1 must be clear. dirty1 needs 16, 1024, 8192, 65536, 524288,
    // 4194304 and 33554432 all set, so any one h or f returning true forces the else branch.
    if ((dirty and 0x12412493) == 306259090 && (0x2492411 and dirty1) == 38347792 && composer.z()) {
        composer.N()
    } else {
        val empty = androidx.compose.runtime.l.a
        val navControllerDirty = dirty and 0xe
        // The back-stack entry from navController.D decides the tab via its b.g string. The four
        // known routes map to their PostOwner, and any other non-null route falls back to Home. A
        // null entry or route leaves currentTab null.
        val entry = androidx.compose.runtime.d.w(navController.D, null, null, composer, 48, 2).value as androidx.navigation.k?
        val destinationRoute = entry?.b?.g
        val currentTab: PostOwner? = if (destinationRoute != null) {
            when (destinationRoute) {
                "gallery" -> PostOwner.Gallery
                "home" -> PostOwner.Home
                "mine" -> PostOwner.Mine
                "message" -> PostOwner.Message
                else -> PostOwner.Home
            }
        } else {
            null
        }
        // BindNavController gets navController's slot from dirty and 0x180 for the constant true.
        // crashAdapter's flag is shifted from dirty1 bit 25 or 26 down into 0x70; for example,
        // 33554432 shr 21 is 16 and 67108864 shr 21 is 32.
        BindNavController(navController, crashAdapter, true, composer, navControllerDirty or 0x180 or ((dirty1 shr 21) and 0x70), 0)
        val itemColors: io.ktor.client.plugins.api.c
        // Only the Home tab passes explicit colors from K.e, with flag ints 96 and 194. Every
        // other tab, including a null one, passes 0L and transparent with 123 and 254.
        if (currentTab === PostOwner.Home) {
            composer.T(-686338576)
            composer.T(-2049430988)
            val selectedColor = androidx.compose.ui.graphics.K.e(4280492835L)
            val unselectedColor = androidx.compose.ui.graphics.K.e(4285887861L)
            val transparent = androidx.compose.ui.graphics.A.g
            itemColors = coil3.network.g.m(
                androidx.compose.material3.y0.k(selectedColor, selectedColor, transparent, unselectedColor, unselectedColor, composer, 96),
                androidx.compose.material3.y0.l(selectedColor, selectedColor, transparent, unselectedColor, unselectedColor, composer, 96),
                o1.a(transparent, selectedColor, unselectedColor, selectedColor, unselectedColor, composer, 194),
                composer,
                0
            )
            composer.p(false)
            composer.p(false)
        } else {
            composer.T(-686337073)
            composer.T(-799627796)
            val transparent = androidx.compose.ui.graphics.A.g
            itemColors = coil3.network.g.m(
                androidx.compose.material3.y0.k(0L, 0L, transparent, 0L, 0L, composer, 123),
                androidx.compose.material3.y0.l(0L, 0L, transparent, 0L, 0L, composer, 123),
                o1.a(transparent, 0L, 0L, 0L, 0L, composer, 254),
                composer,
                0
            )
            composer.p(false)
            composer.p(false)
        }
        composer.T(-358614225)
        val adaptiveInfo = com.meituan.passport.interceptor.c.L(composer)
        composer.p(false)
        val isTabletop = adaptiveInfo.b.a
        // NavigationRail is chosen only when adaptiveInfo.b.a is false and adaptiveInfo.a.a equals
        // c.d or c.c. Every other combination keeps NavigationBar.
        var layoutType = "NavigationBar"
        if (!isTabletop) {
            val widthClass = adaptiveInfo.a.a
            if (widthClass == androidx.window.core.layout.c.d || widthClass == androidx.window.core.layout.c.c) {
                layoutType = "NavigationRail"
            }
        }
        val cachedScope = composer.I()
        // The holder is created through rememberValue only while the slot is l.a, then reused. Its
        // field a is the coroutine scope passed to the launcher.
        val coroutineScope = ((if (cachedScope === empty) {
            rememberValue(androidx.compose.runtime.d.A(kotlin.coroutines.EmptyCoroutineContext, composer), composer)
        } else {
            cachedScope
        }) as androidx.compose.runtime.y).a
        val navBarState = composer.k(LocalNavBarState) as r2
        composer.T(-686327176)
        val launcherChanged = composer.h(coroutineScope) or composer.f(navBarState)
        var cachedLauncher = composer.I()
        // The launcher is rebuilt only when composer.h(coroutineScope) or composer.f(navBarState)
        // reports true, or the slot is l.a. It is passed to the item builder, while onShowMessage
        // goes only to ScaffoldContent.
        if (launcherChanged || cachedLauncher === empty) {
            cachedLauncher = CoroutineLauncher(coroutineScope, navBarState, 0)
            composer.d0(cachedLauncher)
        }
        val showMessage = cachedLauncher as Function1<*, *>
        composer.p(false)
        composer.T(-686320435)
        // navigateToIndex is checked through its flag already in dirty, without another composer
        // call. For example, a slot holding 65536 yields false.
        val itemsChanged = composer.f(currentTab) or ((dirty and 0x70000) == 131072) or composer.f(showMessage) or composer.f(itemColors)
        var cachedItems = composer.I()
        if (itemsChanged || cachedItems === empty) {
            val itemsBuilder = SwitchedFunction1(currentTab, itemColors, navigateToIndex, showMessage, 0)
            composer.d0(itemsBuilder)
            cachedItems = itemsBuilder
        }
        val navigationItems = cachedItems as Function1<*, *>
        composer.p(false)
        var railContainerColor = androidx.compose.ui.graphics.A.g
        composer.T(-293115688)
        // The 0x3a mask selects which default colors are taken from the color scheme
        val barContainerColor: Long
        // 0x3a is 58, binary 111010, so neither the 1 bit here nor the 4 bit below is set. Both
        // bar and rail container colors therefore stay A.g, and only their content colors come
        // from z.b.
        if ((0x3a and 1) != 0) {
            val barElevation = d1.a
            val tokenElevation = androidx.compose.material3.tokens.l.a
            barContainerColor = androidx.compose.material3.z.d(37, composer)
        } else {
            barContainerColor = railContainerColor
        }
        val barContentColor = androidx.compose.material3.z.b(barContainerColor, composer)
        if ((0x3a and 4) != 0) {
            val railElevation = androidx.compose.material3.tokens.n.a
            railContainerColor = androidx.compose.material3.z.d(35, composer)
        }
        val railContentColor = androidx.compose.material3.z.b(railContainerColor, composer)
        val drawerElevation = androidx.compose.material3.T.a
        // Drawer colors are always taken through z.d with token m.d. Every content color here is
        // obtained by passing its container color to z.b.
        val drawerContainerColor = androidx.compose.material3.z.d(androidx.compose.material3.tokens.m.d, composer)
        val drawerContentColor = androidx.compose.material3.z.b(drawerContainerColor, composer)
        val navigationColors = compose.adaptive.NavigationColors(
            barContainerColor,
            barContentColor,
            railContainerColor,
            railContentColor,
            drawerContainerColor,
            drawerContentColor
        )
        composer.p(false)
        // The content lambda keyed 1239603124 casts eight callbacks to non-null function types.
        // onShowMessage, onPostClick, onUserClick, onImageClick, onSettingsClick, onTopicClick,
        // onNotificationsClick and onLogout must therefore be non-null whenever this branch runs,
        // or the cast throws.
        com.android.meituan.multiprocess.f.c(
            navigationItems,
            null,
            layoutType,
            navigationColors,
            0L,
            0L,
            androidx.compose.runtime.internal.f.b(
                1239603124,
                ScaffoldContent(
                    navController,
                    layoutType,
                    onShowMessage as (Any?) -> Any?,
                    sharedTransitionScope,
                    animatedContentScope,
                    galleryPagerState,
                    onGalleryPageScroll as (Any?) -> Any?,
                    onPostClick as (Any?) -> Any?,
                    onUserClick as (Any?) -> Any?,
                    onImageClick as (Any?) -> Any?,
                    topicRepository,
                    onSettingsClick as () -> Any?,
                    onTopicClick as (Any?) -> Any?,
                    onNotificationsClick as () -> Any?,
                    navigateToIndex as (Any?) -> Any?,
                    onLogout as () -> Any?,
                    navBarState
                ),
                composer
            ),
            composer,
            1572864
        )
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart lambda receives all nineteen parameters and the incoming changed, not dirty.
        scope.d = PagerComposableKt(
            navController,
            galleryPagerState,
            sharedTransitionScope,
            animatedContentScope,
            onGalleryPageScroll,
            navigateToIndex,
            onBack,
            onPostClick,
            onUserClick,
            onTopicClick,
            onSearchClick,
            onNotificationsClick,
            onComposeClick,
            onImageClick,
            onSettingsClick,
            onShowMessage,
            onLogout,
            topicRepository,
            crashAdapter,
            changed
        )
    }
}

fun BindNavController(
    navController: androidx.navigation.A?,
    crashAdapter: MetricsSource?,
    enabled: Boolean,
    composer: androidx.compose.runtime.p,
    changed: Int,
    defaults: Int
) {
    var enabledValue = enabled
    composer.V(186258044)
    var dirty = if ((changed and 6) == 0) (if (composer.h(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed selects composer.h instead of composer.f for crashAdapter.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(crashAdapter) else composer.h(crashAdapter)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    // Bit 4 of defaults marks enabled as defaulted, forcing its slot to 0x180 and later setting
    // enabledValue to false. MainScaffold passes 0, so its true is kept.
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabledValue)) 256 else 128)
    }
    // 0x93 against 146 (0x92) requires the lower flags of all three parameters and bit 1 clear.
    if ((dirty and 0x93) == 146 && composer.z()) {
        composer.N()
    } else {
        if (enabledDefault != 0) {
            enabledValue = false
        }
        composer.T(1854877686)
        // The effect is rebuilt in four cases: enabled's slot holds 256; crashAdapter's slot holds
        // 32 or, with bit 0x40 set, composer.h(crashAdapter) is true; composer.h(navController) is
        // true; or the slot is l.a.
        val effectChanged = ((dirty and 0x380) == 256) or
            ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.h(crashAdapter)) or
            composer.h(navController)
        var cachedEffect = composer.I()
        if (effectChanged || cachedEffect === androidx.compose.runtime.l.a) {
            // navController and crashAdapter must be non-null here, since the !! operators throw
            // NullPointerException otherwise.
            cachedEffect = ExoPlayerEffect(navController!!, enabledValue, crashAdapter!!)
            composer.d0(cachedEffect)
        }
        val effect = cachedEffect as Function1<*, *>
        composer.p(false)
        androidx.compose.runtime.d.d(navController, effect, composer)
    }
    val scope = composer.t()
    if (scope != null) {
        // enabledValue is already false at this point when enabled was defaulted. It is stored
        // with the original changed and defaults.
        scope.d = ScreenComposable(navController, crashAdapter, enabledValue, changed, defaults)
    }
}

fun navigateTo(navController: androidx.navigation.A, tab: PostOwner) {
    val route = tab.route
    val optionsBuilder = NavigationActions(navController, 0)
    val navOptions = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.A(optionsBuilder)
    // The route is appended to a fixed navigation URI prefix. G wraps that URI, and
    // navController.m receives it together with the options built by O.A from a NavigationActions
    // over navController.
    val uri: Uri = Uri.parse("android-app://androidx.navigation/" + route)
    navController.m(com.xiaomi.push.service.G(uri, null, null), navOptions)
}
