package compose

import androidx.compose.runtime.MutableState
import compose.gallery.GalleryTab
import kotlinx.coroutines.launch
import repositories.Authorized
import repositories.UserRepository

/**
 * The topic page's sections (TopicScreen's pager), which the first commit names and holds nowhere:
 * both kinds are the first commit's ScreenContentLambda cases, kind 2 the sections' tab row, kind 3
 * the sections' pager (its pages StaggeredPagerContent).
 */
class TopicSectionContent private constructor(private val content: ScreenContentLambda) : Function2<androidx.compose.runtime.p, Int, Unit> {

    /**
     * The kind picks the ScreenContentLambda case, and it must be one that reads these captures.
     */
    constructor(
        padding: androidx.compose.foundation.layout.j0, density: androidx.compose.ui.unit.b, pagerState: androidx.compose.foundation.pager.d,
        onPageSelect: (Int) -> Unit, showPrizeDialog: MutableState<Boolean>, topic: MutableState<*>, kind: Int,
    ) : this(ScreenContentLambda(padding, density, pagerState, onPageSelect, showPrizeDialog, topic, kind))

    /**
     * This kind too must be one that reads the pager, its states and the topic id.
     */
    constructor(
        pagerState: androidx.compose.foundation.pager.d, pagerStates: Map<GalleryTab, *>, topicId: String,
        sharedScope: androidx.compose.animation.w0, animatedScope: androidx.compose.animation.o, onTopicAction: (Any?) -> Unit, kind: Int,
    ) : this(ScreenContentLambda(pagerState, pagerStates, topicId, sharedScope, animatedScope, onTopicAction, kind))

    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // The changed flags are passed on unaltered.
        content.invoke(composer, changed)
    }
}

/**
 * The topic page's reserve button (TopicScreen), which the first commit names and holds nowhere: a
 * logged-out user is asked to log in; otherwise the prize draw is reserved as DeferredAction's kind
 * 5 does (or, reserved already, the reminder is shown).
 */
class ReservePrizeAction(
    private val scope: io.ktor.http.cio.a, private val users: UserRepository, private val onLoginRequired: (String) -> Unit,
    private val tracker: utils.StatisticsReporter, private val topicId: String, private val reserved: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A logged-out user only gets the login prompt with this message, and nothing is reserved.
        if (users.loginState.value !is Authorized) return onLoginRequired("登录后才能使用")
        // The store is looked up in Koin under the PreferencesStore qualifier on every click,
        // which fails if no store is bound under it.
        val store = org.koin.core.context.GlobalContext.get().get<app.network.DataStoreHolder>(org.koin.core.qualifier.named<models.PreferencesStore>())
        DeferredAction(scope, reserved, store, topicId, onLoginRequired)()
    }
}
