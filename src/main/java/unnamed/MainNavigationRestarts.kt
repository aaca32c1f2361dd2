package unnamed

import androidx.compose.runtime.p
import repositories.TopicRepository
import repositories.UserRepository
import utils.MetricsSource
import utils.ResultListener

/** Replays ContentScreen with the values its last pass resolved (its restart scope's block). */
class ComposableDispatcher(
    private val userRepository: UserRepository?,
    private val metricsSource: ResultListener?,
    private val topicRepository: TopicRepository?,
    private val crashAdapter: MetricsSource?,
    private val onExit: Function0<*>?,
    private val changed: Int,
    private val defaults: Int,
) : (p, Int) -> Unit {
    /**
     * The stored changed goes to a0 with bit 0 set, not the incoming int: 6 becomes 7, and 7 stays
     * 7.
     */
    override fun invoke(composer: p, ignored: Int) =
        ContentScreen(userRepository, metricsSource, topicRepository, crashAdapter, onExit, composer,
            androidx.compose.runtime.d.a0(changed or 1))
}

/** Replays ShowCustomContent (its restart scope's block). */
class ComposableBlockDispatcher(
    private val changed: Int,
    private val defaults: Int,
    private val customParams: Function0<*>,
    private val content: androidx.compose.runtime.internal.a?,
) : (p, Int) -> Unit {
    /**
     * ShowCustomContent takes customParams before content, the reverse of how this class stores
     * them.
     */
    override fun invoke(composer: p, ignored: Int) =
        ShowCustomContent(customParams, content, composer, androidx.compose.runtime.d.a0(changed or 1))
}

/** Replays BindNavController (its restart scope's block). */
class ScreenComposable(
    private val navController: androidx.navigation.A?,
    private val crashAdapter: MetricsSource?,
    private val enabled: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (p, Int) -> Unit {
    /**
     * defaults is passed on as stored; only changed gets bit 0 forced.
     */
    override fun invoke(composer: p, ignored: Int) =
        BindNavController(navController, crashAdapter, enabled, composer, androidx.compose.runtime.d.a0(changed or 1), defaults)
}

/** Replays MainScaffold with the arguments of its last pass (its restart scope's block). */
class PagerComposableKt(
    private val navController: androidx.navigation.A,
    private val galleryPagerState: androidx.compose.foundation.pager.d,
    private val sharedTransitionScope: androidx.compose.animation.w0,
    private val animatedContentScope: androidx.compose.animation.o,
    private val onGalleryPageScroll: Function1<*, *>,
    private val navigateToIndex: Function1<*, *>,
    private val onBack: Function0<*>?,
    private val onPostClick: Function1<*, *>?,
    private val onUserClick: Function1<*, *>?,
    private val onTopicClick: Function1<*, *>?,
    private val onSearchClick: Function0<*>?,
    private val onNotificationsClick: Function0<*>?,
    private val onComposeClick: Function0<*>?,
    private val onImageClick: Function1<*, *>?,
    private val onSettingsClick: Function0<*>?,
    private val onShowMessage: Function1<*, *>?,
    private val onLogout: Function0<*>?,
    private val topicRepository: TopicRepository,
    private val crashAdapter: MetricsSource,
    private val changed: Int,
) : (p, Int) -> Unit {
    /**
     * Each stored value goes back in MainScaffold's parameter order. A callback that was null in
     * the last pass is replayed as null.
     */
    override fun invoke(composer: p, ignored: Int) =
        MainScaffold(navController, galleryPagerState, sharedTransitionScope, animatedContentScope, onGalleryPageScroll,
            navigateToIndex, onBack, onPostClick, onUserClick, onTopicClick, onSearchClick, onNotificationsClick,
            onComposeClick, onImageClick, onSettingsClick, onShowMessage, onLogout, topicRepository, crashAdapter, composer,
            androidx.compose.runtime.d.a0(changed or 1))
}
