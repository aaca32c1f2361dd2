package compose

import androidx.compose.runtime.MutableState
import compose.gallery.GalleryTab
import compose.topic.TopicSectionTabs
import kotlinx.coroutines.launch
import repositories.Authorized
import repositories.UserRepository

/**
 * The topic page's sections (TopicScreen's pager), which the first commit names and holds nowhere:
 * kind 2 the tab row of the sections, a click turning the pager; kind 3 the sections' pager, which is
 * the first commit's ScreenContentLambda's last case (its pages StaggeredPagerContent). Kind 2 stays
 * written: ScreenContentLambda case 2 reads the topic as TopicDetailCommonExtend, TopicScreen hands
 * its TopicDetailDTO.
 */
class TopicSectionContent private constructor(
    private val kind: Int, private val pagerState: androidx.compose.foundation.pager.d, private val onPageSelect: ((Int) -> Unit)?,
    private val pager: ScreenContentLambda?,
) : Function2<androidx.compose.runtime.p, Int, Unit> {

    constructor(
        padding: androidx.compose.foundation.layout.j0, density: androidx.compose.ui.unit.b, pagerState: androidx.compose.foundation.pager.d,
        onPageSelect: (Int) -> Unit, showPrizeDialog: MutableState<Boolean>, topic: MutableState<*>, kind: Int,
    ) : this(kind, pagerState, onPageSelect, null)

    constructor(
        pagerState: androidx.compose.foundation.pager.d, pagerStates: Map<GalleryTab, *>, topicId: String,
        sharedScope: androidx.compose.animation.w0, animatedScope: androidx.compose.animation.o, onTopicAction: (Any?) -> Unit, kind: Int,
    ) : this(kind, pagerState, null, ScreenContentLambda(pagerState, pagerStates, topicId, sharedScope, animatedScope, onTopicAction, kind))

    /** Kind 2: the tab row; kind 3: the pager (ScreenContentLambda). */
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        if (pager != null) pager.invoke(composer, changed)
        else TopicSectionTabs(GalleryTab.entries.filter { it == GalleryTab.NEWEST || it == GalleryTab.HOTTEST }, pagerState.i(), onPageSelect!!)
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
        if (users.loginState.value !is Authorized) return onLoginRequired("登录后才能使用")
        val store = org.koin.core.context.GlobalContext.get().get<app.network.DataStoreHolder>(org.koin.core.qualifier.named<models.PreferencesStore>())
        DeferredAction(scope, reserved, store, topicId, onLoginRequired)()
    }
}
