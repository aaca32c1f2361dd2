package compose.topic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.network.DataStoreHolder
import compose.gallery.GalleryTab
import com.sankuai.meituan.kernel.net.tunnel.TabHelper
import compose.utils.collectAsItemProvider
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import repositories.GalleryWorkDetail
import repositories.TopicDetailDTO
import repositories.TopicRepository
import repositories.UserRepository
import viewmodels.GalleryTopicViewModel
import viewmodels.PublishWorkCoroutine
import viewmodels.TopicViewModel
import repositories.GalleryApiClient
import androidx.compose.runtime.collectAsState
import compose.DeferredAction
import compose.workflow.UnlockStep
import compose.workflow.holds
import models.Workflow
import org.koin.compose.viewmodel.koinViewModel
import repositories.Authorized
import viewmodels.HistoryViewModel

/** The reporter the topic page's parts take (OnTopicJoinClick and TopicScreen name it so). */
typealias Tracker = utils.StatisticsReporter

/** The topic page's fixed content: the reserve button's label. */
object TopicSingletons {
    /**
     * Built once in the object, so every composition hands the reserve button the same lambda
     * instance.
     */
    @JvmField val reserveButtonLabel: androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("预约开奖") }
}

/** The topic page's sections: the newest and the hottest works. */
private val sections = listOf(GalleryTab.NEWEST, GalleryTab.HOTTEST)

/**
 * The topic page (math.Q.h, the TopicDetail route's content), which the first commit holds as its
 * Scaffold's body, TopicScreen, and names otherwise nowhere; written from its callers: the topic's
 * detail and reservation loaded by LoadReservationState, then TopicScreen (its header, its section
 * tabs and each section's works, the reserve button), a back button, the publish button and dialog
 * (PublishTopicButton; the user's works bound to the topic by TopicViewModel's PublishWorkCoroutine),
 * the create button (the topic's workflow, unlocked first when paid and not bought, then its form),
 * and the page's messages.
 * A work opens through onOpenWork.
 */
fun TopicPage(
    topicId: String, onBack: Function0<*>, repository: TopicRepository, sharedScope: androidx.compose.animation.w0,
    animatedScope: androidx.compose.animation.o, onOpenWork: Function1<*, *>,
) {
    val composer = currentComposer()
    // Each lookup is remembered with no key, so recompositions reuse the same instances instead of
    // asking the container again.
    val koin = remember { GlobalContext.get() }
    val users = remember { koin.get<UserRepository>() }
    val store = remember { koin.get<DataStoreHolder>(named<models.PreferencesStore>()) }
    val tracker = remember {
        (composer.k(com.sankuai.analytics.lite.compose.LocalTrackerFactory.a) as com.sankuai.analytics.lite.TrackerFactory).create("c_gn06_miaoshua_topicdetail")
    }
    // Bound to the page's composition: snackbars, pager scrolls and publishing launched from it
    // are cancelled once the page leaves.
    val scope = rememberCoroutineScope()
    val pageScope = remember(scope) { io.ktor.http.cio.a.of(scope.coroutineContext) }
    val snackbar = remember { SnackbarHostState() }
    // Each message gets its own coroutine, because showSnackbar suspends until the snackbar before
    // it is dismissed; messages shown together queue up.
    val message: (String) -> Unit = { text -> scope.launch { snackbar.showSnackbar(text) } }
    // Keyed on topicId, so another topic starts again with no detail and not reserved until
    // LoadReservationState fills both.
    val topic = remember(topicId) { mutableStateOf<TopicDetailDTO?>(null) }
    val reserved = remember(topicId) { mutableStateOf(false) }
    // A new topicId cancels the running load and starts another.
    LaunchedEffect(topicId) { LoadReservationState(repository, topicId, store, topic, reserved).run() }
    val density = androidx.compose.ui.unit.b(composer.context.resources.displayMetrics.density)
    // Pages are the tabs' pager positions (TabHelper), as the gallery's pager has them: the sections' pages, opened on the newest.
    val pagerState = remember { androidx.compose.foundation.pager.d(TabHelper.tabIndexOf(GalleryTab.NEWEST)) { TabHelper.tabIndexOf(sections.last()) + 1 } }
    // The LinkedHashMap keeps the sections in order, newest first. It holds one grid state per
    // section, remembered so each section keeps its scroll position across tab switches.
    val pagerStates = remember { LinkedHashMap(sections.associateWith { androidx.compose.foundation.lazy.staggeredgrid.y() }) }
    // Keyed on skuId too: before the detail arrives the view model has a null skuId, and a fresh
    // one is made once the detail brings its skuId.
    val topicViewModel = remember(topicId, topic.value?.skuId) { TopicViewModel(topicId, topic.value?.skuId, repository, koin.get()) }
    val submitting = topicViewModel.submittingFlow.collectAsState()
    val notice = topicViewModel.messageFlow.collectAsState()
    val publishOpen = remember { mutableStateOf(false) }
    // The create button looks the topic's workflow up (TopicViewModel.submit); the workflow handed on
    // (TopicFlowCollector, MultiCaseLambda kind 7) opens its creation form (UiBlockLambda kind 7), once the
    // user holds it: a paid workflow the user has not bought asks first (UnlockStep, DeferredAction mode 4).
    val workflow = remember(topicId) { mutableStateOf<Any?>(null) }
    val creating = remember(topicId) { mutableStateOf<Any?>(false) }
    val unlockShown = remember(topicId) { mutableStateOf(false) }
    val user = (users.loginState.collectAsState().value as? Authorized)?.userInfo
    val history = koinViewModel<HistoryViewModel>()
    // Restarts with each new view model, so the collector always follows the current one.
    LaunchedEffect(topicViewModel) {
        // Reads loginState at call time rather than the composed user, so a login since the last
        // composition counts.
        val askUnlock = { unlockShown.value = !holds((users.loginState.value as? Authorized)?.userInfo, workflow.value as Workflow) }
        val open = unnamed.MultiCaseLambda(askUnlock, workflow, creating, 7)
        TopicFlowCollector(topicViewModel) { open(it) }
    }
    Column(Modifier.fillMaxSize()) {
        Button(onClick = { onBack.invoke() }) { Text("返回") }
        PublishTopicButton({ publishOpen.value = true }, submitting.value)
        CreateWorkButton({ topicViewModel.submit(true) }, submitting.value, androidx.compose.ui.graphics.Color.White)
        (workflow.value as Workflow?)?.let { current ->
            UnlockStep(current.cost, unlockShown, creating) { DeferredAction(pageScope, history, snackbar, workflow as MutableState<Workflow?>, unlockShown).invoke() }
            // The form opens only when the user asked to create and holds the workflow; a paid,
            // unbought one waits for the unlock step.
            if (creating.value == true && holds(user, current)) compose.UiBlockLambda(topicId, workflow, creating, 7).invoke(null, currentComposer(), 0)
        }
        notice.value?.let { Text(it) }
        // Composed only while publishOpen is set; the dialog clears it through its close callback.
        if (publishOpen.value) PublishToTopicDialog(topicId, repository as GalleryApiClient, topicViewModel, scope) { publishOpen.value = false }
        TopicScreen(
            density, remember { mutableStateOf(Dp(800f)) }, pageScope, users, message, tracker, topicId, topic, 0f, 56f, 0f,
            pagerStates, pagerState, { androidx.compose.material3.y0.h(snackbar, null, null, currentComposer(), 0, 0) },
            remember { mutableStateOf(0f) }, 200f, { selected -> message(selected.toString()) }, remember { mutableStateOf(0) },
            { page -> scope.launch { androidx.compose.foundation.pager.I.r(pagerState, page) } }, remember { mutableStateOf(false) },
            sharedScope, animatedScope, { work -> (onOpenWork as Function1<Any?, Any?>).invoke(work) }, reserved,
        ).invoke(PaddingValues(Dp(0f)))
    }
}

/**
 * The publish dialog of the topic page: the user's works not in the topic yet (GalleryApiClient's
 * queryNoTopicTasks), each a toggle; confirming binds the chosen ones to the topic (PublishWorkCoroutine,
 * whose message the page shows).
 */
private fun PublishToTopicDialog(
    topicId: String, client: GalleryApiClient, viewModel: TopicViewModel, scope: kotlinx.coroutines.CoroutineScope, onClose: () -> Unit,
) = currentComposer().dialog(onClose) { _, _ ->
    val works = remember(topicId) { mutableStateOf<List<models.Task>>(emptyList()) }
    // An immutable set replaced on each toggle, so every change is a state write the toggles
    // recompose on.
    val chosen = remember(topicId) { mutableStateOf(setOf<Long>()) }
    LaunchedEffect(topicId) { works.value = client.queryNoTopicTasks(topicId, 20, null).list }
    for (work in works.value) {
        unnamed.PlainScreens.toggle("work", work.id.toString(), work.id in chosen.value) { on: Boolean ->
            chosen.value = if (on) chosen.value + work.id else chosen.value - work.id
        }
    }
    // The dialog closes and submitting is set before the publish starts, so the page shows it busy
    // at once. The coroutine runs on the page's scope, so closing the dialog does not cancel it.
    Button(onClick = {
        onClose()
        viewModel.submittingState.value = true
        scope.launch { PublishWorkCoroutine(viewModel, ArrayList(chosen.value.map { it.toString() }))() }
    }) { Text("确认发布") }
}

/** The topic's header (TopicScreen's pager header): the topic's header part (math.Q.c); a click hands on the topic. */
class TopicHeaderContent(
    private val height: Float, private val kind: Int, private val topic: TopicDetailDTO, private val onItemSelect: (Any?) -> Unit,
    private val selectedIndex: MutableState<Int>,
) : Function2<androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) =
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.c(null, topic, onItemSelect, composer, 0)
}

/** A section's works: the topic's works on that section's order (GalleryTopicViewModel), each a gallery work cell. */
fun TopicSectionWorks(topicId: String, tab: GalleryTab, onOpenWork: (Any?) -> Unit) {
    val koin = remember { GlobalContext.get() }
    // One view model per topic and tab; changing either makes a new one with its own paged flow.
    val viewModel = remember(topicId, tab) { GalleryTopicViewModel(topicId, tab, koin.get(), koin.get(), koin.get()) }
    val items = viewModel.pagingFlow.collectAsItemProvider()
    Column {
        for (index in 0 until items.itemCount) {
            // Anything that isn't a GalleryWorkDetail is skipped, including a null placeholder,
            // since as? gives null for it.
            val work = items.getItem(index) as? GalleryWorkDetail ?: continue
            unnamed.PlainScreens.work(work.id, work.nickname, { onOpenWork(work) }, { items.retry() })
        }
    }
}
