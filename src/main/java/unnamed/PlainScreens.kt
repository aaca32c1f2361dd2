package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import compose.utils.collectAsItemProvider
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.viewmodel.koinViewModel

/**
 * The app's own pages that the first commit calls only by short names and holds nowhere (the
 * home and mine tabs, search, profile, history, a system message, a
 * web page, the lists' loading and retry content), written from their callers: each is a plain
 * column with its page name, the texts its caller hands it, and one button per action its caller hands it, named by the action.
 * The short-named entry points hand on to these.
 */
object PlainScreens {

    /**
     * Parameters after a vararg must be named, so every call passes texts by name. Actions keep
     * the order given.
     */
    @Composable private fun page(name: String, padding: PaddingValues?, vararg actions: Pair<String, Function0<*>>, texts: List<String> = emptyList()) {
        // The padding applies only when given; null fills the screen with no inset.
        Column(if (padding != null) Modifier.fillMaxSize().padding(padding) else Modifier.fillMaxSize()) {
            Text(name)
            for (text in texts) Text(text)
            for ((label, action) in actions) {
                // Wrapped in a lambda so the action's own return value is dropped.
                Button(onClick = { action.invoke() }) { Text(label) }
            }
        }
    }

    /**
     * The home tab (DestinationContent ordinal 0, com.meituan.android.common.locate.repo.request.a.c): what its HistoryViewModel
     * holds, the login state (the user's nickname, or log in) and the banners, then its workflows in the first commit's grid,
     * each opening its page through onOpen; without one handed in, Koin's.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun home(handed: viewmodels.HistoryViewModel?, padding: PaddingValues?, onOpen: Function1<*, *>) {
        // A handed-in view model wins, and Koin supplies one only when handed is null.
        val viewModel = handed ?: koinViewModel<viewmodels.HistoryViewModel>()
        val login = viewModel.stateFlow.collectAsState().value
        // itemsFlow must be a StateFlow and its value a WorkflowData or null, or the casts throw.
        // Null gives no banners.
        val data = (viewModel.itemsFlow as StateFlow<*>).collectAsState().value as models.WorkflowData?
        val user = (login as? repositories.Authorized)?.userInfo
        // The nickname comes first, then one line per banner link: a logged-in user with two
        // banners gives three texts.
        val texts = listOfNotNull(user?.nickName) + data?.banners.orEmpty().map { it.activityImageLink }
        // The login button shows only when the state is not Authorized.
        if (user != null) page("home", padding, texts = texts) else page("home", padding, "login" to { viewModel.login() }, texts = texts)
        // The workflows in the first commit's grid (ListContent's second kind: PersonalGridContent's workflow cards), each
        // opening its page by its id.
        val composer = androidx.compose.runtime.currentComposer()
        // No data gives an empty list, and the count passed below is then 0.
        val workflows = data?.workflows.orEmpty()
        // One adapter fills both click slots, so either opens through onOpen with the id it is
        // given.
        val open = object : Function1<Any?, Any?> { override fun invoke(id: Any?): Any? = (onOpen as (Any?) -> Any?)(id) }
        compose.creation.ListContent(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.v(), workflows,
            viewModel, user, open, open, android.support.v4.media.session.f.D(composer, 0, 1),
            padding ?: androidx.compose.foundation.layout.k0(0f, 0f, 0f, 0f), androidx.compose.runtime.d.L(workflows.size)).n(composer, 0)
    }

    /** The mine tab (ordinal 3), with its five actions. */
    @Composable @JvmStatic fun mine(
        padding: PaddingValues?, onCreateAction: Function0<*>, onNavigateAction: Function0<*>,
        onFirstEvent: Function0<*>, onSecondEvent: Function0<*>, onCreateFinish: Function0<*>,
    ) = page(
        "mine", padding, "onCreateAction" to onCreateAction, "onNavigateAction" to onNavigateAction,
        "onFirstEvent" to onFirstEvent, "onSecondEvent" to onSecondEvent, "onCreateFinish" to onCreateFinish,
    )

    /** The mine page's content (org.koin.core.instance.c.h): the user's nickname and the work sections when logged in, else log in. */
    @Composable @JvmStatic fun mineContent(state: viewmodels.MineUiState?, sections: List<*>, onLogin: Function0<*>) =
        if (state is viewmodels.LoggedInMineState) page("mineContent", null, texts = listOfNotNull(state.user.nickName) + sections.map { "$it" })
        else page("mineContent", null, "onLogin" to onLogin)


    /** A list's loading content (com.meituan.privacy.a.B): the progress indicator alone. */
    @Composable @JvmStatic fun loading() = CircularProgressIndicator()

    /** A list's failed or empty content (math.e.c): its retry action. */
    @Composable @JvmStatic fun retry(onRetry: Function0<*>) = page("retry", null, "onRetry" to onRetry)

    /**
     * Search (ComposeNavLambda case 1, handed no view model): a word typed and searched lists the works tagged with it (a
     * ListViewModel's tag feed, the gallery's listByTag), each by its id and author; and back.
     */
    @Composable @JvmStatic fun search(onBack: Function0<*>) {
        // word follows typing, but searched changes only on the button, so typing alone loads
        // nothing.
        val word = remember { mutableStateOf("") }
        val searched = remember { mutableStateOf("") }
        // One view model per searched word, its tag feed loaded once.
        val viewModel = koinViewModel<viewmodels.ListViewModel>(searched.value)
        // Read at this pass, so the effect below works on the word that picked its view model.
        val tag = searched.value
        // Keyed on the view model, so it reruns only for a new word. Searching the same word again
        // reuses the view model and loads nothing more. An empty word never loads.
        LaunchedEffect(viewModel) {
            // The feed's pages count from 1, as the gallery's own loader starts them (GalleryInitRoutine).
            if (tag.isNotEmpty()) {
                viewModel.pageIndex = 1
                // Loads the TAG feed for the word, with no other filters.
                viewModel.appendPage(repositories.FeedCategory.TAG, null, null, tag)
            }
        }
        // Only the works appended so far show; the list grows as the state changes.
        val works = viewModel.uiStateFlow.collectAsState().value.appendWorks
        Column(Modifier.fillMaxSize()) {
            Text("search")
            TextField(word.value, { word.value = it })
            Button(onClick = { searched.value = word.value }) { Text("onSearch") }
            for (work in works) Text("${work.id} ${work.nickname}")
            Button(onClick = { onBack.invoke() }) { Text("onBack") }
        }
    }

    /**
     * Profile (ComposeNavLambda case 2, handed no view model): the logged-in user's details from the mine view model (nickname,
     * id, avatar) and their gallery works (the gallery list's "mine" filter), each by its id and likes; and back.
     */
    @Composable @JvmStatic fun profile(onBack: Function0<*>) {
        val viewModel = koinViewModel<viewmodels.MineViewModel>()
        val state = viewModel.uiState.collectAsState().value
        val user = (state as? viewmodels.LoggedInMineState)?.user
        val works = remember { mutableStateOf(emptyList<repositories.GalleryWork>()) }
        // Keyed on user, so a login or a change of user reloads the works. With no user nothing
        // loads, and the state's text shows instead.
        LaunchedEffect(user) {
            // Only the first page of 20 works, with no category and the MINE filter.
            if (user != null) works.value = viewModel.galleryRepository.fetchGalleryWorks(1, 20, null, repositories.GalleryFilter.MINE)
        }
        // userId is shown as text, and a null nickname or avatar is left out rather than shown as
        // "null".
        page("profile", null, "onBack" to onBack, texts = if (user == null) listOf("$state") else
            listOfNotNull(user.nickName, user.userId.toString(), user.avatarUrl) + works.value.map { "${it.id} ${it.likeCount}" })
    }

    /**
     * History (ComposeNavLambda case 5, handed no view model): the task list view model's pages, the user's tasks by id and
     * status, each opening its page (the Task route, NavigationActions 5, on the host's controller); and back.
     */
    @Composable @JvmStatic fun history(onBack: Function0<*>) {
        val viewModel = koinViewModel<viewmodels.PagedViewModel>()
        // listState must be a StateFlow, or this cast throws.
        val state = (viewModel.listState as StateFlow<*>).collectAsState().value
        // A nav controller must be present in LocalNavController and be of type A, or this throws.
        val open = NavigationActions(androidx.navigation.compose.LocalNavController.current as androidx.navigation.A, 5)
        // The paged tasks are collected only when logged in; any other state shows its text and no
        // tasks.
        val tasks = if (state is viewmodels.LoggedInState) {
            @Suppress("UNCHECKED_CAST")
            val items = (state.items as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<*>>).collectAsItemProvider()
            // Each loaded item is cast to Task, and a non-Task item throws. Task 12 in status 2
            // becomes the button "12 2".
            items.snapshot().items.map { val task = it as models.Task; "${task.id} ${task.status}" to { open(task) } }
        } else emptyList()
        // onBack comes first, then one button per task.
        page("history", null, "onBack" to onBack, *tasks.toTypedArray(), texts = if (state is viewmodels.LoggedInState) emptyList() else listOf("$state"))
    }

    /**
     * A gallery work cell (com.meituan.privacy.a.d): its id, author and like state; a click opens it, the author button
     * hands the work on. The like button is the first commit's compose.gallery.LaunchAction kind 0: it launches
     * PlayLikeAnimationCoroutine, whose action hands the like on, waits for the job it launches, and tells whether the
     * like went through (the repository's liked or unliked ids now hold the work); only then the like animation plays
     * (the Lottie stand-in runs it to its end at once), shown as its name.
     */
    @Composable @JvmStatic @JvmOverloads fun work(id: String, author: String?, onOpen: Function0<*>, onLike: Function0<*>, onAuthor: Function0<*>? = null, liked: Boolean = false) {
        // Keyed on id, so a cell reused for another work gets a fresh animation and playing flag.
        val animation = remember(id) { io.github.alexzhirkevich.compottie.j() }
        val playing = remember(id) { mutableStateOf(false) }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        // The like is waited for only when onLike returns a Job. A work now in unlikedIds after an
        // unlike, or likedIds after a like, succeeds; otherwise the failure carries the id.
        val likeAction: suspend (Boolean) -> Result<Boolean> = { wasLiked ->
            (onLike.invoke() as? kotlinx.coroutines.Job)?.join()
            val repository = org.koin.core.context.GlobalContext.get().get<repositories.GalleryRepository>()
            if (id in (if (wasLiked) repository.unlikedIds.value else repository.likedIds.value)) Result.success(wasLiked)
            else Result.failure(IllegalStateException(id))
        }
        val block = object : kotlin.jvm.functions.n {
            @Suppress("UNCHECKED_CAST")
            override fun n(first: Any?, second: Any?): Any? = (likeAction as Function2<Any?, Any?, Any?>).invoke(first, second)
        }
        val like = compose.gallery.LaunchAction(io.ktor.http.cio.a.of(scope.coroutineContext), block, liked, animation,
            io.github.alexzhirkevich.compottie.A(), playing, 0)
        // The author button is left out when onAuthor is null.
        val actions = listOfNotNull("onOpen" to onOpen, "onLike" to like, onAuthor?.let { "onAuthor" to it })
        // "likeAnimation" shows only once playing is false and progress has reached 1.
        val texts = listOfNotNull(id, author, "liked".takeIf { liked }, "likeAnimation".takeIf { !playing.value && animation.progress >= 1f })
        page("work", null, *actions.toTypedArray(), texts = texts)
    }

    /** The preview of a work's picture (NavComposableLambda kind 0, math.e.g): its url, and back. */
    @Composable @JvmStatic fun preview(url: String, onBack: Function0<*>) = page("preview", null, "onBack" to onBack, texts = listOf(url))

    /**
     * The workflow page (NavComposableLambda kind 1 for FeatureDetail, kotlin.math.b.b): back, then the first commit's body,
     * compose.GallerySectionContent, over the workflow's view models (Koin's when none is handed; the gallery one by the workflow's id).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun viewer(id: Long, history: viewmodels.HistoryViewModel?, gallery: viewmodels.GalleryViewModel?, onBack: Function0<*>,
                          onOpenWork: Function1<*, *>, sharedScope: androidx.compose.animation.w0, animatedScope: androidx.compose.animation.o,
                          onNavigate: Function1<*, *>) {
        // A handed-in view model wins; Koin supplies one only when none is given.
        val historyViewModel = history ?: koinViewModel<viewmodels.HistoryViewModel>()
        // Each work id gets its own gallery view model, keyed and parameterised by the id as text:
        // id 42 uses key "42".
        val galleryViewModel = gallery ?: koinViewModel<viewmodels.GalleryViewModel>("$id") { org.koin.core.parameter.parametersOf("$id") }
        // Both start at 0 and live as long as this screen's composition.
        val scrollOffset = remember { mutableStateOf(0) }
        val headerHeight = remember { mutableStateOf(0) }
        val reporter = android.support.v4.media.session.f.D(androidx.compose.runtime.currentComposer(), 0, 1)
        Column(Modifier.fillMaxSize()) {
            Button(onClick = { onBack.invoke() }) { Text("onBack") }
            // The body gets zero padding and changed 0. onNavigate and onOpenWork are cast at each
            // call, so a callback that takes another argument type throws then.
            compose.GallerySectionContent(galleryViewModel, historyViewModel, scrollOffset, { (onNavigate as (Any?) -> Any?)(it) }, reporter,
                sharedScope, animatedScope, id, { (onOpenWork as (Any?) -> Any?)(it) }, headerHeight,
            ).invoke(androidx.compose.foundation.layout.k0(0f, 0f, 0f, 0f), androidx.compose.runtime.currentComposer(), 0)
        }
    }

    /** The picker (NavComposableLambda's last kind, serviceloader.b.d): back. */
    @Composable @JvmStatic fun picker(onBack: Function0<*>) = page("picker", null, "onBack" to onBack)

    /** The login card of a workflow (ScreenContentLambda's login column, ssl.util.c.e): its name, and log in. */
    @Composable @JvmStatic fun loginCard(workflow: String, onLogin: Function0<*>) = page("login", null, "onLogin" to onLogin, texts = listOf(workflow))

    /** A web page (ComposeNavLambda case 0, the WebViewRoute): its url, and back. */
    @Composable @JvmStatic fun web(url: String, onBack: Function0<*>) = page("web", null, "onBack" to onBack, texts = listOf(url))

    /** A line with a toggle (the publish dialog's topic tag, post place and option lines): its label; a click hands on the flipped value. */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun toggle(name: String, label: String?, checked: Boolean, onChanged: Function1<*, *>) =
        page(name, null, (if (checked) "on" else "off") to { (onChanged as Function1<Any?, Any?>).invoke(!checked) }, texts = listOfNotNull(label))

    /** A recommended creator's card (ComposeRouteLambda's grid, interceptor.c.G): the name, and a button per action, the follow given the creator's id. */
    @Composable @JvmStatic fun creator(creator: repositories.CreatorRecommend, onShow: Function0<*>, onFollow: Function1<Any?, Any?>, onRemove: Function0<*>) =
        page("creator", null, "onShow" to onShow, "onFollow" to { onFollow.invoke(creator.userId) }, "onRemove" to onRemove,
            texts = listOfNotNull(creator.nickName))

    /** A list footer's line (math.N.h: loading more, no more, failed). */
    @Composable @JvmStatic fun footer(text: String) = Text(text)

    /** A paged list's footer (ssl.util.c.b): loading more, no more, or failed, by the list's append state. */
    @Composable @JvmStatic fun pagingFooter(items: compose.utils.ItemProvider) = footer(
        when (val append = items.loadState.append) {
            is androidx.paging.LoadState.Loading -> "loading"
            is androidx.paging.LoadState.Error -> "failed"
            else -> if (append.endOfPaginationReached) "no more" else ""
        },
    )

    /** The creation form's preset picker (oneid.network.PresetPicker.a): a button per preset, the chosen one marked, a click hands on its index. */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun presets(presets: List<*>, selectedIndex: Int, onSelect: Function1<*, *>) =
        page("presets", null, *presets.indices.map { index ->
            (if (index == selectedIndex) "[$index]" else "$index") to { (onSelect as Function1<Any?, Any?>).invoke(index) }
        }.toTypedArray())

    /** The creation form's upload page (oneid.appid.b.b): the uploaded media's url, if any. */
    @Composable @JvmStatic fun upload(url: String?) = page("upload", null, texts = listOfNotNull(url))

    /**
     * A composable that compose.ComposableActionLambda restarts and that only its short name and its arguments tell of
     * (the name given is what its callers show it as, else its short name): its texts, and one button per action.
     */
    @Composable @JvmStatic fun part(name: String, texts: List<String?>, vararg actions: Pair<String, Function0<*>>) =
        page(name, null, *actions, texts = texts.filterNotNull())

    /** A list composable of the same kind: a button per item and item action, named by the item, the click hands the item on; then its other actions. */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun items(name: String, items: List<*>, onItem: List<Function1<*, *>>, vararg actions: Pair<String, Function0<*>>) =
        page(name, null, *items.flatMap { item ->
            onItem.mapIndexed { index, action -> "$item${if (index > 0) " #${index + 1}" else ""}" to { (action as Function1<Any?, Any?>).invoke(item) } }
        }.toTypedArray(), *actions)
}
