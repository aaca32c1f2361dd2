/*
 * Builds an author gallery screen in Compose and collects assorted helpers around it: push SDK
 * manifest checks, HTTP content-type charset handling, saturating time arithmetic and small
 * conversions. GalleryScreen combines the follow view model's flows into one PersonalState for
 * AuthorHeader. It also hosts a pager whose pages each render PublicWorksPage, which takes a paged
 * flow cached in TabViewModel and shows either a two-column staggered grid or
 * EmptyGalleryPlaceholder. checkServices, checkReceivers and checkPermissions each read manifest
 * data and throw at the first mismatch, so a single run reports one problem. saturatingAdd and
 * saturatingDiff treat Long.MAX_VALUE and Long.MIN_VALUE as infinities.
 */
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.N1
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.u3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Q0
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.lifecycle.e0
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.xiaomi.mipush.sdk.MessageHandleService
import com.xiaomi.mipush.sdk.PushMessageHandler
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.xiaomi.push.q2
import compose.AppAlertDialog
import compose.personal.PersonalTab as GalleryTab
import compose.utils.collectAsPagingItems
import io.github.alexzhirkevich.compottie.internal.animation.expressions.e
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.c
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value.g
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value.h
import io.ktor.http.ContentType
import java.io.Closeable
import java.nio.charset.Charset
import java.util.Arrays
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import models.UserInfo
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import repositories.GalleryWork
import unnamed.LocalNavBarState as LocalSnackbarHostState
import viewmodels.FetchAndEmitLambda
import viewmodels.PersonalState
import viewmodels.personalStateLambda
import viewmodels.StatusCheckFlowLambda
import viewmodels.TabViewModel
import viewmodels.UserFollowViewModel

/**
 * Marked volatile so a write on one thread is seen by reads on other threads without locking; it
 * holds zero until something assigns it.
 */
@Volatile
@JvmField
var sLastSyncTime: Long = 0L

@JvmField
var sRequestInterceptor: com.sankuai.meituan.retrofit2.raw.a? = null

/**
 * Copies the four edges into an immutable Rect, so later edits to the MutableRect do not reach the
 * returned value.
 */
fun MutableRect.toComposeRect(): Rect =
    Rect(left, top, right, bottom)

/**
 * Has no state of its own: it forwards the follow and chat callbacks to AppAlertDialog with a
 * shape taken from a composition local and a fixed dark gray. Casting that local's current value
 * fails with ClassCastException if it holds another type.
 */
@Composable
fun ProfileActionButtons(onFollow: () -> Unit, onChat: () -> Unit) {
    val cloudButtonShape = (N1.a.current as androidx.compose.material3.M1).d
    val inactiveContainerColor = Color(0xFF353535)

    // Arguments are positional: the first slot calls onFollow, and the two TextButton slots wire
    // onChat and onFollow, followed by the shape and the gray color.
    AppAlertDialog(
        { onFollow() },
        { TextButton(onClick = onChat) {} },
        Modifier,
        { TextButton(onClick = onFollow) {} },
        {},
        {},
        {},
        true,
        cloudButtonShape,
        inactiveContainerColor,
    )
}

/**
 * Only the main type is compared, after lowercasing, so "TEXT/html" matches too. Example:
 * text/plain with UTF-8 gains a charset parameter, while application/json is returned unchanged as
 * the same instance.
 */
fun ContentType.withCharset(charset: Charset): ContentType {
    // Only text content types carry a charset parameter
    if (contentType.lowercase() != "text") {
        return this
    }
    // A helper turns the charset into the parameter value, and withParameter then builds a new
    // ContentType, leaving the receiver as it is.
    return withParameter("charset", com.meituan.android.common.unionid.oneid.appid.b.o(charset))
}

/**
 * Renders the avatar, nickname, follow pill and optional introduction, falling back to
 * placeholders for a null user. onFollowClick receives the state the user wants next, not the
 * current one.
 */
@Composable
fun AuthorHeader(
    user: UserInfo?,
    isFollowing: Boolean,
    onFollowClick: (Boolean) -> Unit,
) {
    // This value serves only as a key for the remembered click lambda below, so a different value
    // forces that lambda to be rebuilt.
    val actionHelper = android.support.v4.media.session.f.D()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 70dp gradient circle acts as a ring: after 4dp padding the avatar fills the
            // remaining 62dp and is clipped to a circle.
            Box(
                modifier = Modifier
                    .size(70.dp)
                    .background(
                        Brush.linearGradient(listOf(Color(0xFF373737), Color(0xFF323232))),
                        CircleShape
                    )
                    .padding(4.dp)
                    .clip(CircleShape)
            ) {
                // Placeholder and error use the same drawable, so the look is the same while
                // loading, when the URL is missing or when loading fails.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(user?.avatarUrl)
                    .apply { coil3.request.h.a(this) }
                    .build()
                AsyncImage(
                    model = request,
                    contentDescription = "用户头像",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(com.sankuai.meituan.kernel.net.tunnel.c.l()),
                    error = painterResource(com.sankuai.meituan.kernel.net.tunnel.c.l()),
                    contentScale = ContentScale.Crop
                )
            }

            Column(modifier = Modifier.padding(start = 8.dp)) {
                val textColor = Color.packed(androidx.compose.ui.graphics.A.d_3)
                // Shows "游客" (guest) when either the user or its nickname is null.
                Text(
                    text = user?.nickName ?: "游客",
                    color = textColor,
                    fontSize = 16.sp,
                    style = (u3.a.current as androidx.compose.material3.t3).i
                )

                // The colors swap with the state: the followed pill is dark gray with cyan text,
                // and the unfollowed pill is filled cyan with a different packed color for its
                // text.
                val followContainerColor = if (isFollowing) Color(0xFF323232) else Color(0xFF70FFFD)
                val followContentColor = if (isFollowing) Color(0xFF70FFFD) else Color.packed(androidx.compose.ui.graphics.A.b_3)

                // A fixed 54 by 26 dp pill. The click lambda is remembered per isFollowing and
                // actionHelper and sends the negated state, so a tap while following passes false.
                Row(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .width(54.dp)
                        .height(26.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(followContainerColor)
                        .clickable(onClick = remember(isFollowing, actionHelper) { { onFollowClick(!isFollowing) } }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The "+" prefix appears only before following, and its 2dp end padding
                    // separates it from the label.
                    if (!isFollowing) {
                        Text(
                            text = "+",
                            modifier = Modifier
                                .padding(end = 2.dp)
                                .fillMaxHeight(),
                            color = followContentColor,
                            fontSize = 16.sp,
                            fontWeight = androidx.compose.ui.text.font.n.i,
                            textAlign = TextAlign.Center
                        )
                    }
                    // The label switches between "关注" (follow) and "已关注" (followed).
                    Text(
                        text = if (isFollowing) "已关注" else "关注",
                        modifier = Modifier.fillMaxHeight(),
                        color = followContentColor,
                        fontSize = 12.sp,
                        fontWeight = androidx.compose.ui.text.font.n.i,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Shown only for a non-null, non-blank introduction, so whitespace-only text adds no 12dp
        // gap. It is drawn at 60% alpha of the name color.
        val introduction = user?.introduction
        if (introduction != null) {
            if (!introduction.isBlank()) {
                Text(
                    text = introduction,
                    modifier = Modifier.padding(top = 12.dp),
                    color = Color.packed(androidx.compose.ui.graphics.A.d_3).copy(alpha = 0.6f),
                    fontSize = 13.sp,
                    style = (u3.a.current as androidx.compose.material3.t3).l_2
                )
            }
        }
    }
}

/**
 * Hosts content in a platform dialog window tied to this composition. The window is created once
 * per view and density, shown on entry, and dismissed and disposed when the composable leaves.
 * Changing parameters updates it in place instead of rebuilding it.
 */
@Composable
fun ComposeDialogHost(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val rememberedParent = rememberCompositionContext()
    // Wrapping content in updated state lets the dialog's composition call the newest lambda while
    // the same DialogWrapper is kept.
    val currentContent = rememberUpdatedState(content)
    // Kept through rememberSaveable, so the id stays the same across configuration changes and
    // state restore.
    val dialogId = rememberSaveable { UUID.randomUUID() }

    // Keyed only on view and density, so the onDismiss, properties and layoutDirection captured
    // here are the first ones; the SideEffect below refreshes them later.
    val dialogLayout = remember(view, density) {
        DialogWrapper(
            onDismiss,
            properties,
            view,
            layoutDirection,
            density,
            dialogId
        ).apply {
            // Composing with rememberedParent links the dialog's composition to this one, so
            // composition locals and invalidations reach the dialog content.
            setContent(rememberedParent) {
                Box(
                    modifier = Modifier
                        .semantics { dialog() }
                        .fillMaxSize()
                ) {
                    currentContent.value()
                }
            }
        }
    }

    // show runs once per DialogWrapper. On dispose, dismiss comes before disposeComposition, so
    // the window closes before its content is torn down.
    DisposableEffect(dialogLayout) {
        dialogLayout.show()

        onDispose {
            dialogLayout.dismiss()
            dialogLayout.disposeComposition()
        }
    }

    // Runs after every successful recomposition and pushes the latest callback, properties and
    // layout direction into the existing window.
    SideEffect {
        dialogLayout.updateParameters(onDismiss, properties, layoutDirection)
    }
}

/**
 * A centered empty state: an illustration, two hint lines ("no works yet" and an invitation to
 * fill the gallery) and a "快去创作" (go create) button that calls onBackClick.
 */
@Composable
fun EmptyGalleryPlaceholder(onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 112 by 70 dp box, so the drawable is scaled into it whatever its own size.
        Image(
            painter = painterResource(com.sankuai.meituan.kernel.net.tunnel.c.m()),
            contentDescription = "gallery_empty",
            modifier = Modifier
                .size(112.dp, 70.dp),
        )

        val textColor = Color.packed(androidx.compose.ui.graphics.A.d_3)
        // Both hint lines use the name color at half alpha and differ only in text style.
        Text(
            text = "还没有创作作品",
            modifier = Modifier.padding(top = 10.dp),
            style = (u3.a.current as androidx.compose.material3.t3).n,
            color = textColor.copy(alpha = 0.5f),
        )

        Text(
            text = "快用你的创意和个性shua满它吧！",
            modifier = Modifier.padding(top = 10.dp),
            style = (u3.a.current as androidx.compose.material3.t3).o,
            color = textColor.copy(alpha = 0.5f),
        )

        // The button is 44dp tall, with 24dp corners and a 1dp border in the theme's primary
        // color.
        Button(
            onClick = onBackClick,
            modifier = Modifier
                .padding(top = 24.dp)
                .height(44.dp),
            shape = RoundedCornerShape(24.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Text(text = "快去创作")
        }
    }
}

/**
 * Returns a new operation built from parts of the receiver plus a c that combines onChanged and
 * the receiver, with 1 or 2 passed depending on the branch. It accepts exactly the shapes
 * isAssignable reports true for, so checking isAssignable first avoids the error.
 */
fun e.rewrapOperation(
    onChanged: (Any?) -> Any?,
    name: String
): e {
    // First shape: a g whose b is null. Its a is carried over, and the remaining slots are left
    // null.
    if (this is g && this.b == null) {
        return io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value.a(
            null,
            this.a,
            c(onChanged, this, 1),
            null
        )
    }
    // Second shape: an h whose a is a g. The g's a and the h's own b are carried over.
    if (this is h) {
        val variable = this.a
        if (variable is g) {
            return io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value.b(
                variable.a,
                null,
                this.b,
                c(onChanged, this, 2),
                null
            )
        }
    }
    // Any other receiver throws IllegalStateException with the message "Can't <name> <receiver>".
    error("Can't $name $this")
}

/**
 * Shows one tab's paged works with pull to refresh. The default view model is resolved under the
 * fixed key "公开作品" with PUBLIC_WORKS as its parameter, so every call without an explicit viewModel
 * in the same store owner gets the same instance.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun PublicWorksPage(
    pagerState: PagerState,
    authorId: String,
    onClick: () -> Unit,
    onTabChange: (GalleryWork) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    gridState: LazyStaggeredGridState,
    viewModel: TabViewModel = koinViewModel(
        key = "公开作品",
        parameters = { parametersOf(GalleryTab.PUBLIC_WORKS) }
    ),
) {
    // Forwarded unchanged to the grid content below.
    val actionHelper = android.support.v4.media.session.f.D()
    val coroutineScope = rememberCoroutineScope()
    // Despite its name, this flag drives the pull-to-refresh indicator. It is true from the user's
    // pull until the refresh load state leaves Loading.
    val isLoadingMore = remember { mutableStateOf(false) }

    // The paging flow of the view model's tab is built once and cached
    val cache = viewModel.flowCache
    val tab = viewModel.tab
    var cachedFlow = cache[tab]
    if (cachedFlow == null) {
        val repository = viewModel.repository
        // Each tab's flow is lazy and only the current tab's value is read, so only one repository
        // flow is created on a cache miss.
        val flows = GalleryTab.entries.associateWith { item ->
            lazy { repository.pagingFlow(item, authorId) }
        }
        // cachedIn ties the loaded pages to the view model scope, so recompositions and
        // configuration changes reuse them instead of fetching again.
        val flow = flows[tab]?.value?.cachedIn(viewModel.viewModelScope)
        cache[tab] = flow
        cachedFlow = flow
    }
    // When the cache holds null for this tab, the view model's default flow is used. The unchecked
    // cast assumes that flow emits PagingData of GalleryWork.
    val itemsFlow = (cachedFlow ?: viewModel.defaultFlow.value) as Flow<PagingData<GalleryWork>>

    val lazyPagingItems = collectAsPagingItems(itemsFlow)

    // Only the refresh state matters here; append and prepend states affect neither the indicator
    // nor the placeholder.
    val loadState = lazyPagingItems.loadState.refresh
    // After a pull-to-refresh, once the refresh state is no longer an androidx.paging.LoadState.Loading, the
    // indicator is cleared and the grid jumps back to the first item.
    if (isLoadingMore.value && loadState !is androidx.paging.LoadState.Loading) {
        // This check runs during composition, so it may launch more than once before the flag
        // clears. Each launch sets the flag to false and scrolls to item 0.
        coroutineScope.launch {
            isLoadingMore.value = false
            gridState.scrollToItem(0)
        }
    }

    // onRefresh sets the flag before calling refresh, so the next composition sees it true while
    // refresh is Loading, and the indicator stays up.
    PullToRefreshBox(
        isRefreshing = isLoadingMore.value,
        onRefresh = {
            isLoadingMore.value = true
            lazyPagingItems.refresh()
        },
    ) {
        // The placeholder needs both a settled refresh and zero items. During the first load the
        // grid is shown empty instead. A failed refresh with no items also shows the placeholder,
        // whose button calls onClick.
        if (loadState !is androidx.paging.LoadState.Loading && lazyPagingItems.itemCount <= 0) {
            EmptyGalleryPlaceholder(onClick)
        } else {
            // The grid has two fixed columns, and gridState comes from the caller, so the scroll
            // position is owned outside this page.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                state = gridState
            ) {
                // Each cell is the first commit's grid content (PersonalGridContent kind 0: PagerContent's work card, opening
                // the work through onTabChange).
                compose.personal.PersonalGridContent(lazyPagingItems, sharedTransitionScope as androidx.compose.animation.w0, pagerState,
                    onTabChange, io.ktor.http.cio.a.of(coroutineScope.coroutineContext), viewModel, actionHelper).invoke(this)
            }
        }
    }
}

/**
 * A dark full-size pager that looks up each page's content in map under the tab with the same
 * ordinal. A tab missing from map gives an empty page. pagerState must not report more pages than
 * GalleryTab.entries has, or the index lookup throws.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun GalleryPageContent(
    modifier: Modifier,
    pagerState: PagerState,
    authorId: String,
    map: LinkedHashMap<GalleryTab, @Composable () -> Unit>,
    onClick: () -> Unit,
    onTabChange: (Int) -> Unit,
    sharedScope: SharedTransitionScope?,
    animatedScope: AnimatedContentScope?
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF212121)),
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 6.dp, vertical = 0.dp),
        ) { index ->
            val itemContent = map[GalleryTab.entries[index]] ?: {}

            itemContent()
        }
    }
}

/**
 * The author screen: an app bar with a back button, an AuthorHeader fed by a combined state flow,
 * and a pager that fills the remaining height with one PublicWorksPage per page.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun GalleryScreen(
    authorId: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    onBack: () -> Unit,
    onClick: (GalleryWork) -> Unit
) {
    // This call is not wrapped in an effect, so it runs again on every recomposition, not once per
    // visit.
    android.support.v4.media.session.f.d("c_gn06_miaoshua_personal")

    // The page count comes from GalleryTab.entries.size, and the pager starts on page 0.
    val pagerState = rememberPagerState(
        initialPage = 0
    ) { GalleryTab.entries.size }

    val userFollowViewModel = koinViewModel<UserFollowViewModel>()
    // The cast throws ClassCastException if the local holds another type. The same host state goes
    // to the Scaffold below, so messages appear there.
    val snackbarHostState = LocalSnackbarHostState.current as androidx.compose.material3.SnackbarHostState

    val coroutineScope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(false) }

    // WhileSubscribed(5000L) keeps the upstream flows active for 5 seconds after the last
    // collector leaves, so brief interruptions do not restart them.
    // Remembered: the view stand-in recomposes the whole screen, and a flow made anew on each pass
    // would start again from its initial state.
    val personalState = remember(userFollowViewModel, authorId) { combine(
        androidx.datastore.core.r(FetchAndEmitLambda(userFollowViewModel, authorId, null)),
        androidx.datastore.core.r(StatusCheckFlowLambda(userFollowViewModel, authorId, null)),
        userFollowViewModel.followStateFlow,
        personalStateLambda as suspend (Any?, Any?, viewmodels.UiState?) -> PersonalState
    ).stateIn(
        userFollowViewModel.viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        PersonalState(null, false)
    ) }.collectAsState()

    // Remembered per authorId and coroutineScope, so the lambda always uses the current ones.
    val onFollowClick: (Boolean) -> Unit = remember(authorId, coroutineScope) {
        { follow ->
            coroutineScope.launch {
                // The flag is true for the length of the suspend update. The reset to false is
                // skipped if updateFollow throws or the scope is cancelled first.
                isLoading.value = true
                userFollowViewModel.updateFollow(authorId, follow)
                isLoading.value = false
            }
        }
    }

    // Keyed on Unit, so collection starts once and lasts while the screen is composed.
    // showSnackbar suspends until its snackbar goes away, so messages that arrive together appear
    // one after another.
    LaunchedEffect(Unit) {
        userFollowViewModel.messages.collect { snackbarHostState.showSnackbar(it) }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                            contentDescription = "返回"
                        )
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // Until the combined flow emits, the initial PersonalState(null, false) renders the
            // guest name and an unfollowed pill.
            AuthorHeader(
                user = personalState.value.userInfo,
                isFollowing = personalState.value.isFollowing,
                onFollowClick = onFollowClick
            )
            // weight(1f) gives the pager whatever height the header leaves.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) {
                // Every page passes the same arguments and relies on the default keyed
                // TabViewModel, so all pages share one flow cache. rememberGridState gives each
                // page its own saved scroll state. onBack doubles as the empty state's button
                // action.
                PublicWorksPage(
                    pagerState = pagerState,
                    authorId = authorId,
                    onClick = onBack,
                    onTabChange = onClick,
                    sharedTransitionScope = sharedTransitionScope,
                    animatedContentScope = animatedContentScope,
                    gridState = rememberGridState()
                )
            }
        }
    }
}

/**
 * A row of tabs with no indicator or divider and a transparent content color. Selection is fixed,
 * so only PUBLIC_WORKS is drawn as selected whatever is tapped; a tap only calls onTabSelected.
 */
@Composable
fun CategoryTabs(
    modifier: Modifier,
    onTabSelected: (GalleryTab) -> Unit,
    tabs: Array<GalleryTab> = GalleryTab.entries.toTypedArray()
) {
    TabRow(
        selectedTabIndex = 0,
        modifier = modifier,
        containerColor = Color.packed(androidx.compose.ui.graphics.A.g),
        contentColor = Color(0),
        indicator = {},
        divider = {}
    ) {
        tabs.forEach { item ->
            Tab(
                selected = item == GalleryTab.PUBLIC_WORKS,
                onClick = { onTabSelected(item) },
                text = {
                    Text(text = stringResource(item.title))
                }
            )
        }
    }
}

/**
 * Checks the package's declared services against the push SDK's needs and throws at the first
 * mismatch. Each expected service must be present and enabled, with a matching exported flag and,
 * where one is given, a matching permission. The handler pair must then share a process, and so
 * must the job and push pair when both are declared.
 */
fun checkServices(context: Context, info: PackageInfo) {
    val processNames = HashMap<String?, String?>()
    // In each value, field a is the required exported flag and field b the required permission; an
    // empty permission skips that check.
    val expectedServices = HashMap<String?, com.xiaomi.mipush.sdk.y>()
    expectedServices[PushMessageHandler::class.java.canonicalName] = com.xiaomi.mipush.sdk.y(true, "")
    expectedServices[MessageHandleService::class.java.canonicalName] = com.xiaomi.mipush.sdk.y(false, "")
    com.xiaomi.mipush.sdk.i.a_3
    var needPushServices = true
    // When this returns false, the job and push services are always required. When it returns
    // true, they are required only if the manifest already declares one of them.
    if (com.xiaomi.mipush.sdk.H.c(context).m()) {
        // The push services are then only checked when the app declares one of them
        needPushServices = false
        val pushServices = arrayOf("com.xiaomi.push.service.XMJobService", "com.xiaomi.push.service.XMPushService")
        // The !! throws NullPointerException when the package info carries no services array, as
        // happens when it was fetched without service data.
        search@ for (service in info.services!!) {
            val name = service.name
            if (name != null) {
                for (index in 0 until 2) {
                    if (TextUtils.equals(pushServices[index], name)) {
                        needPushServices = true
                        break@search
                    }
                }
            }
        }
    }
    if (needPushServices) {
        // The job service additionally needs android.permission.BIND_JOB_SERVICE, while the push
        // service needs no permission.
        expectedServices["com.xiaomi.push.service.XMJobService"] =
            com.xiaomi.mipush.sdk.y(false, "android.permission.BIND_JOB_SERVICE")
        expectedServices["com.xiaomi.push.service.XMPushService"] = com.xiaomi.mipush.sdk.y(false, "")
    }
    com.xiaomi.mipush.sdk.i.f(context, "context")
    com.xiaomi.mipush.sdk.r.a(context).b(com.xiaomi.mipush.sdk.p.ASSEMBLE_PUSH_FCM)
    com.xiaomi.mipush.sdk.r.a(context).b(com.xiaomi.mipush.sdk.p.ASSEMBLE_PUSH_COS)
    val services = info.services
    if (services != null) {
        for (service in services) {
            // Matched entries are removed, so a second declaration of the same name is not checked
            // again. An emptied map ends the scan early.
            if (!TextUtils.isEmpty(service.name) && expectedServices.containsKey(service.name)) {
                val expected = expectedServices.remove(service.name)!!
                // The message always reports true, because every expected service must be enabled
                // whatever its entry says.
                if (!service.enabled) {
                    throw androidx.fragment.app.E(
                        String.format(
                            "<service android:name=\"%1\$s\" .../> in AndroidManifest had the wrong enabled attribute, which should be android:enabled=%2\$b.",
                            service.name, true
                        )
                    )
                }
                val exported = expected.a
                if (exported != service.exported) {
                    throw androidx.fragment.app.E(
                        String.format(
                            "<service android:name=\"%1\$s\" .../> in AndroidManifest had the wrong exported attribute, which should be android:exported=%2\$b.",
                            service.name, exported
                        )
                    )
                }
                val permission = expected.b
                if (!TextUtils.isEmpty(permission) && !TextUtils.equals(permission, service.permission)) {
                    throw androidx.fragment.app.E(
                        String.format(
                            "<service android:name=\"%1\$s\" .../> in AndroidManifest had the wrong permission attribute, which should be android:permission=\"%2\$s\".",
                            service.name, permission
                        )
                    )
                }
                // Process names are recorded only for matched services, and they feed the
                // same-process checks below.
                processNames[service.name] = service.processName
                if (expectedServices.isEmpty()) {
                    break
                }
            }
        }
    }
    // Anything left was never declared or matched. Only the first remaining key, in HashMap
    // iteration order, is named.
    if (!expectedServices.isEmpty()) {
        throw androidx.fragment.app.E(
            String.format(
                "<service android:name=\"%1\$s\" .../> is missing or disabled in AndroidManifest.",
                expectedServices.keys.iterator().next()
            )
        )
    }
    // Reaching this point means both handler services were matched, so their two recorded process
    // names are compared.
    if (!TextUtils.equals(
            processNames[PushMessageHandler::class.java.canonicalName],
            processNames[MessageHandleService::class.java.canonicalName]
        )
    ) {
        throw androidx.fragment.app.E(
            String.format(
                "\"%1\$s\" and \"%2\$s\" must be running in the same process.",
                PushMessageHandler::class.java.canonicalName, MessageHandleService::class.java.canonicalName
            )
        )
    }
    // The job and push pair is compared only when both were recorded, which can happen even when
    // they were not required.
    if (processNames.containsKey("com.xiaomi.push.service.XMJobService")
        && processNames.containsKey("com.xiaomi.push.service.XMPushService")
        && !TextUtils.equals(
            processNames["com.xiaomi.push.service.XMJobService"],
            processNames["com.xiaomi.push.service.XMPushService"]
        )
    ) {
        throw androidx.fragment.app.E(
            String.format(
                "\"%1\$s\" and \"%2\$s\" must be running in the same process.",
                "com.xiaomi.push.service.XMJobService", "com.xiaomi.push.service.XMPushService"
            )
        )
    }
}

/**
 * expected[0] is the required enabled flag and expected[1] the required exported flag. enabled is
 * checked first, so a receiver wrong on both reports only enabled.
 */
fun checkReceiver(info: ActivityInfo, expected: Array<Boolean>) {
    if (expected[0] != info.enabled) {
        throw androidx.fragment.app.E(
            String.format(
                "<receiver android:name=\"%1\$s\" .../> in AndroidManifest had the wrong enabled attribute, which should be android:enabled=%2\$b.",
                info.name, expected[0]
            )
        )
    }
    if (expected[1] != info.exported) {
        throw androidx.fragment.app.E(
            String.format(
                "<receiver android:name=\"%1\$s\" .../> in AndroidManifest had the wrong exported attribute, which should be android:exported=%2\$b.",
                info.name, expected[1]
            )
        )
    }
}

/**
 * Passes content and modifier straight to Layout with a fixed measure policy object, which alone
 * decides how children are measured and placed.
 */
@Composable
fun DialogContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = androidx.compose.ui.window.d.b_3
    )
}

/**
 * Checks two things: the ping timer receiver registered for this package, and at least one enabled
 * PushMessageReceiver subclass for the message action. It throws when either fails, then calls b
 * for two more assemble types.
 */
fun checkReceivers(context: Context) {
    val packageManager = context.packageManager
    val packageName = context.packageName
    val pingIntent = Intent("com.xiaomi.push.PING_TIMER")
    pingIntent.setPackage(packageName)
    try {
        // Loading the class can throw ClassNotFoundException, which is logged and skips the whole
        // ping check but not the message check below.
        val pingReceiverClass = q2.c(context, "com.xiaomi.push.service.receivers.PingReceiver")
        var pingReceiver: ActivityInfo? = null
        // Only a receiver whose name equals the loaded class's canonical name counts, and the loop
        // stops at the first one.
        for (resolveInfo in packageManager.queryBroadcastReceivers(pingIntent, 16384)) {
            val activityInfo = resolveInfo.activityInfo
            if (activityInfo != null && pingReceiverClass.canonicalName == activityInfo.name) {
                pingReceiver = activityInfo
                break
            }
        }
        com.xiaomi.mipush.sdk.i.a_3
        // When this check is false, the ping receiver is mandatory; when it is true, the receiver
        // is validated only if declared. Either way it must be enabled and not exported.
        if (!com.xiaomi.mipush.sdk.H.c(context).m()) {
            if (pingReceiver == null) {
                throw androidx.fragment.app.E(
                    String.format(
                        "<receiver android:name=\"%1\$s\" .../> is missing or disabled in AndroidManifest.",
                        "com.xiaomi.push.service.receivers.PingReceiver"
                    )
                )
            }
            checkReceiver(pingReceiver, arrayOf(true, false))
        } else if (pingReceiver != null) {
            checkReceiver(pingReceiver, arrayOf(true, false))
        }
    } catch (e: ClassNotFoundException) {
        com.xiaomi.channel.commonutils.logger.a.h(e)
    }
    val messageIntent = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
    messageIntent.setPackage(packageName)
    var found = false
    // found is reassigned for each resolved entry, so only the entry that ends the loop decides.
    // An entry whose class cannot be loaded is logged and skipped, leaving found false.
    for (resolveInfo in packageManager.queryBroadcastReceivers(messageIntent, 16384)) {
        val activityInfo = resolveInfo.activityInfo
        if (activityInfo != null) {
            try {
                // Three conditions must all hold: a non-empty name, a class that extends
                // PushMessageReceiver, and an enabled flag.
                found = !TextUtils.isEmpty(activityInfo.name)
                        && PushMessageReceiver::class.java.isAssignableFrom(q2.c(context, activityInfo.name))
                        && activityInfo.enabled
            } catch (e: ClassNotFoundException) {
                com.xiaomi.channel.commonutils.logger.a.h(e)
                continue
            }
        } else {
            found = false
        }
        if (found) {
            break
        }
    }
    // Thrown when no resolved receiver passed, including when nothing resolves at all.
    if (!found) {
        throw androidx.fragment.app.E("Receiver: none of the subclasses of PushMessageReceiver is enabled or defined.")
    }
    com.xiaomi.mipush.sdk.i.a_3
    com.xiaomi.mipush.sdk.r.a(context).b(com.xiaomi.mipush.sdk.p.ASSEMBLE_PUSH_HUAWEI)
    com.xiaomi.mipush.sdk.r.a(context).b(com.xiaomi.mipush.sdk.p.ASSEMBLE_PUSH_FTOS)
}

/**
 * Requires the package to define its own receive permission and to request it along with four
 * standard permissions. Example: for package com.example.app, the name is
 * com.example.app.permission.MIPUSH_RECEIVE.
 */
fun checkPermissions(context: Context, info: PackageInfo) {
    val requiredPermissions = HashSet<String>()
    val receivePermission = context.packageName + ".permission.MIPUSH_RECEIVE"
    requiredPermissions.addAll(
        Arrays.asList(
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            receivePermission,
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.VIBRATE"
        )
    )
    val permissions = info.permissions
    if (permissions != null) {
        // The requested list is checked only once the defining permission is found. The return
        // right after it means later permission entries are never read.
        for (permission in permissions) {
            if (receivePermission == permission.name) {
                val requestedPermissions = info.requestedPermissions
                if (requestedPermissions != null) {
                    for (requested in requestedPermissions) {
                        // Each requested name removes itself from the set, and the loop stops once
                        // the set is empty.
                        if (!TextUtils.isEmpty(requested) && requiredPermissions.contains(requested)) {
                            requiredPermissions.remove(requested)
                            if (requiredPermissions.isEmpty()) {
                                break
                            }
                        }
                    }
                }
                // Reports one missing permission, the first in HashSet iteration order.
                if (!requiredPermissions.isEmpty()) {
                    throw androidx.fragment.app.E(
                        String.format(
                            "<uses-permission android:name=\"%1\$s\"/> is missing in AndroidManifest.",
                            requiredPermissions.iterator().next()
                        )
                    )
                }
                return
            }
        }
    }
    // Reached when permissions is null or none of them carries the receive permission's name.
    throw androidx.fragment.app.E(
        String.format(
            "<permission android:name=\"%1\$s\" .../> is undefined in AndroidManifest.",
            receivePermission
        )
    )
}

/**
 * Returns null when the parameter is absent or names an illegal or unsupported charset;
 * Charset.forName throws subclasses of IllegalArgumentException for both. Example: "utf-8" gives
 * UTF-8, while "nope" gives null.
 */
fun ContentType.charset(): Charset? {
    val name = parameter("charset")
    if (name != null) {
        return try {
            Charset.forName(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
    return null
}

/**
 * Closes the receiver after a block has ended, and a null receiver does nothing. With no cause, a
 * close failure propagates; with a cause, it is attached as suppressed, so the block's own
 * exception stays the one the caller throws.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    if (this != null) {
        if (cause == null) {
            close()
            return
        }
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * Maps an integer type code to a confirm object, and for unmatched codes logs and returns null.
 * Groups differ in the second argument given to j and in whether the caller's bundle is forwarded
 * or replaced by null.
 */
fun getConfirmByType(type: Int, bundle: Bundle?): com.meituan.android.yoda.action.a? {
    return when (type) {
        1, 71, 103, 130, 163 -> {
            com.meituan.passport.u.c
            // For this group the object is created empty, then given its two fields: the action
            // from j(type, 3) and the caller's bundle.
            val action = com.dianping.nvnetwork.util.j(type, 3)
            val confirm = com.meituan.passport.u()
            confirm.a_3 = action
            confirm.b_3 = bundle
            confirm
        }
        4, 18, 40, 69, 79, 87, 89, 97, 100, 110, 111, 9999 ->
            com.meituan.passport.P(com.dianping.nvnetwork.util.j(type, 4), bundle)
        // These single codes build their action without using type and drop the bundle.
        106 ->
            com.meituan.passport.P(com.meituan.android.cipstorage.b(), null)
        108, 109 ->
            com.meituan.passport.P(com.dianping.nvnetwork.util.j(type, 6), null)
        122 ->
            com.meituan.passport.P(com.meituan.android.common.babel.a(), null)
        143, 144, 145, 146 ->
            com.meituan.passport.P(com.dianping.nvnetwork.util.j(type, 5), bundle)
        2147483642 ->
            com.meituan.passport.P(kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.d(), null)
        2147483644 ->
            com.meituan.passport.P(com.meituan.android.common.locate.track.b(), bundle)
        2147483646 ->
            com.meituan.passport.P(com.meituan.android.common.unionid.b(), null)
        2147483647 ->
            com.meituan.passport.P(com.meituan.android.common.unionid.oneid.cache.b(0), null)
        else -> {
            org.slf4j.helpers.h.v("ConfirmFactory", "getConfirmByType, exception: no match type.")
            null
        }
    }
}

/**
 * Calls a setup helper, then reads the local's current value cast to the resource type. It must
 * run inside composition, because it reads current.
 */
@Composable
fun Q0.currentResourceValue(): org.jetbrains.compose.resources.x {
    org.jetbrains.compose.resources.b.a()
    return current as org.jetbrains.compose.resources.x
}

/**
 * Looks up the view model under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the
 * qualified class name, the default key format of ViewModelProvider, so a class-based lookup in
 * the same store resolves the same instance.
 */
fun navControllerViewModel(viewModelStore: e0): androidx.navigation.o {
    val factory = androidx.navigation.o.c
    val extras = androidx.lifecycle.viewmodel.a.b
    val provider = com.dianping.sdk.pike.service.c(viewModelStore, factory, extras)
    val modelClass = androidx.navigation.o::class
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.g("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass) as androidx.navigation.o
}

fun mimeTypeFromUrl(url: String): String? {
    if (url.isBlank()) {
        return null
    }
    val path = url.substringBeforeLast('#').substringBeforeLast('?')
    val extension = path.substringAfterLast('/').substringAfterLast('.', "")
    if (extension.isBlank()) {
        return null
    }
    val lowerExtension = extension.lowercase()
    // Coil's extension table is consulted first, and the platform MimeTypeMap only for extensions
    // missing from it.
    return (coil3.util.h.a[lowerExtension] as String?)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
}

/**
 * Zero counts as non-negative and yields positive infinity.
 */
fun infinityOfSign(value: Long): Duration =
    if (value < 0L) -Duration.INFINITE else Duration.INFINITE

/**
 * Holds for exactly the receivers that rewrapOperation accepts.
 */
fun e.isAssignable(): Boolean =
    this is g && this.b == null || this is h && this.a is g

/**
 * Saved through LazyStaggeredGridState.Saver, so the first visible index and its offset survive
 * configuration changes and state restore. A fresh state starts at item 0 with offset 0.
 */
@Composable
fun rememberGridState(): LazyStaggeredGridState =
    rememberSaveable(saver = LazyStaggeredGridState.Saver) { LazyStaggeredGridState(0, 0) }

/**
 * Null or empty input returns an empty string without encrypting. Otherwise the result of
 * encryptWithPublicKey with the embedded key is returned, or null if any Exception is thrown.
 */
fun encryptText(text: String?): String? {
    if (text != null && text.length > 0) {
        return try {
            encryptWithPublicKey(
                text,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtABocAwAJuxcPN8tsrXwHA0kQrFezWwFwQDi6F1QYHVib4NBnQNuq712x0lxHrAbYc85tR8881W3y8DqcbpkGn82AYVXVi4eijFcJCnBO4tZRaPEtKFq6n4aXx0rOEumYsFUPXkSf5foS5zJl7RxZkRCadp1WkJfg51ZkiNoJ4Aav8pSUg+lrmf69nApsZXW3UCgOL1R0Lo2rh3w67QLJ+Z0KGH/H2tOJioBEMTON55VyePfXnk81zFhnNOnHXCMJl5VmhvJYf/Xp1GgxZJPCD4owgExia0dApzauqyFaJcQulBIvftJ+mAsU04sycfTrpjD0gSgXA2Iu1oKWRxHAQIDAQAB"
            )
        } catch (e: Exception) {
            null
        }
    }
    return ""
}

/**
 * Adds a duration to a unit reading, saturating at Long.MAX_VALUE or Long.MIN_VALUE instead of
 * wrapping, and keeps an infinite reading infinite.
 */
fun saturatingAdd(value: Long, duration: Duration, unit: DurationUnit): Long {
    val durationInUnit = duration.toLong(unit)
    // Long.MAX_VALUE and Long.MIN_VALUE stand for infinite values
    if ((value - 1L or 1L) == Long.MAX_VALUE) {
        // The test value-1 or 1 equals Long.MAX_VALUE only for the two infinities: MAX_VALUE-1
        // ends in bit 0, and or 1 restores it, while MIN_VALUE-1 wraps to MAX_VALUE. Adding an
        // infinite duration of the other sign throws.
        if (duration.isInfinite() && (value xor durationInUnit) < 0L) {
            throw IllegalArgumentException("Summing infinities of different signs")
        }
        return value
    }
    if ((durationInUnit - 1L or 1L) == Long.MAX_VALUE) {
        // The duration does not fit into the unit, so it is added in two halves
        val half = duration / 2
        val halfInUnit = half.toLong(unit)
        // If even half does not fit, the sum is infinite, and half's saturated value, which
        // carries the duration's sign, is returned.
        if ((halfInUnit - 1L or 1L) == Long.MAX_VALUE) {
            return halfInUnit
        }
        // Otherwise each half fits and is added on its own, so an overflow in either step
        // saturates through the check below.
        return saturatingAdd(saturatingAdd(value, half, unit), duration - half, unit)
    }
    val sum = value + durationInUnit
    // Overflow happened exactly when the sum's sign differs from both operands. Example:
    // (Long.MAX_VALUE - 10) + 20 wraps negative, both xors are negative, and Long.MAX_VALUE is
    // returned.
    if (((durationInUnit xor sum) and (value xor sum)) < 0L) {
        return if (value < 0L) Long.MIN_VALUE else Long.MAX_VALUE
    }
    return sum
}

/**
 * Returns value1 - value2 as a Duration in unit, and falls back to special handling only when the
 * Long subtraction overflows.
 */
fun saturatingDiff(value1: Long, value2: Long, unit: DurationUnit): Duration {
    val result = value1 - value2
    // The subtraction overflowed
    if (((result xor value1) and (result xor value2).inv()) < 0L) {
        // For units finer than a millisecond, the true difference may still fit as a Duration. The
        // operands are split into whole milliseconds and remainders, which subtract without
        // overflow, and the two parts are summed as Durations.
        if (unit < DurationUnit.MILLISECONDS) {
            val unitsInMilli = convertDurationUnit(1L, DurationUnit.MILLISECONDS, unit)
            val resultMillis = value1 / unitsInMilli - value2 / unitsInMilli
            val resultRemainder = value1 % unitsInMilli - value2 % unitsInMilli
            return resultMillis.toDuration(DurationUnit.MILLISECONDS) + resultRemainder.toDuration(unit)
        }
        // The wrapped result has the opposite sign of the true difference, hence the negation.
        // Long.MAX_VALUE - (-1) wraps to Long.MIN_VALUE, infinityOfSign gives negative infinity,
        // and negating it gives positive infinity.
        return -infinityOfSign(result)
    }
    return result.toDuration(unit)
}

/**
 * Example: mask 5 sets bits 1 and 4, so option becomes false and typeParameter is dropped while
 * flagSet stays true; mask 0 keeps every argument and leaves flagSet true.
 */
fun toTypeAttributes(
    usage: kotlin.reflect.jvm.internal.impl.types.U,
    option: Boolean,
    typeParameter: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.G?,
    mask: Int
): kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a {
    // Bits of mask mark the arguments that fall back to their defaults
    val optionValue = if ((mask and 1) != 0) false else option
    val flagSet = (mask and 2) == 0
    val bound = if ((mask and 4) != 0) null else typeParameter
    // The visited set contains only the kept type parameter, and it is null when none is kept.
    val visited = if (bound != null) setOf(bound) else null
    return kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a(usage, flagSet, optionValue, visited, 34)
}
