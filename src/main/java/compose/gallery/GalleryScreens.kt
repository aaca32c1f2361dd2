/*
 * Builds the gallery tab screen as a dark full-screen stack: a top background image whose opacity
 * follows the header scroll, the paged gallery content, and a bottom gradient strip. GalleryScreen
 * measures its own height and chooses between one pager and a list-detail scaffold, based on how
 * many horizontal panes the window directive allows. In the two-pane case, the pager's detail
 * navigation writes into a saveable state that the detail pane reads. GalleryPager loads the topic
 * list once, passes each new current page to a tracker, and hands a topic header, tab row and tab
 * pages to CollapsingTabLayout. That layout's header-scroll callback sets the background alpha up
 * in GalleryScreen, and TopicSection turns the topics into square tiles and reward strips.
 */
package compose.gallery

import android.support.v4.media.session.f
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import com.meituan.android.common.locate.repo.request.CollapsingTabLayout
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.gallery_top_bg
import alvevex.composeapp.generated.resources.ic_arrow_right
import alvevex.composeapp.generated.resources.ic_prize_drawn
import alvevex.composeapp.generated.resources.ic_prize_pending
import alvevex.composeapp.generated.resources.ic_topic
import alvevex.composeapp.generated.resources.topic_section_title
import org.jetbrains.compose.resources.painterResource
import repositories.TopicListItemDTO
import repositories.TopicRepository
import unnamed.LocalNavBarState as LocalSnackbarHostState
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

private val topGradientBrush: Brush = Brush.verticalGradient(
    0f to Color.Black.copy(alpha = 0.8f),
    0.32f to Color.Black.copy(alpha = 0.72f),
    0.68f to Color.Black.copy(alpha = 0.43f),
    1f to Color.Transparent
)

/**
 * Runs from transparent at the top to solid black at the bottom. GalleryScreen paints it on the
 * strip that covers the bottom inset, so content scrolling under that inset darkens into it.
 */
val gradientBrush: Brush = Brush.verticalGradient(
    0f to Color.Transparent,
    0.32f to Color.Black.copy(alpha = 0.54f),
    0.68f to Color.Black.copy(alpha = 0.9f),
    1f to Color.Black
)

/**
 * Hosts the gallery for both single-pane and two-pane windows. innerPadding comes from the
 * enclosing screen: its bottom value sizes the bottom strip, and its start value offsets the
 * pager. The navigation callbacks are forwarded to GalleryPager, and topicRepository supplies the
 * topic header. In two-pane mode, detail navigation is kept local instead of calling
 * navigateToGalleryDetail.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun GalleryScreen(
    innerPadding: PaddingValues,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedVisibilityScope,
    pagerState: PagerState,
    onGalleryPageScroll: (GalleryTab) -> Unit,
    navigateToGalleryDetail: (String) -> Unit,
    navigateToPersonalPage: (String) -> Unit,
    navigateToJoinCommunity: () -> Unit,
    navigateToTopicDetail: (String, topicIndex: Int) -> Unit,
    onTaskCreated: (String) -> Unit,
    topicRepository: TopicRepository
) {
    f.d("c_gn06_miaoshua_gallery")

    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    // Starts at 0.dp and only gets the real height after the first layout pass, so the first
    // composition of GalleryPager sees 0.dp. The update then triggers a recomposition with the
    // measured value.
    var containerHeight by remember { mutableStateOf(0.dp) }
    // Only used to turn the measured pixel height into dp in the positioning callback below.
    val density = LocalDensity.current as androidx.compose.ui.unit.b
    // Starts fully opaque. It is overwritten by every onHeaderScroll call, so the top image fades
    // as the collapsing layout reports lower alpha values.
    var backgroundAlpha by remember { mutableStateOf(1f) }

    // Children are drawn in order, so the background image sits under the pager or scaffold, and
    // the bottom strip is drawn over both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF212121))
            .onGloballyPositioned { coordinates ->
                containerHeight = with(density) { coordinates.size.height.toDp() }
            }
    ) {
        // FillWidth scales the image to the screen width and lets its height follow the drawable's
        // aspect ratio. Only its alpha changes at runtime.
        Image(
            painter = painterResource(Res.drawable.gallery_top_bg),
            contentDescription = "Top Colorful Background",
            modifier = Modifier
                .fillMaxWidth()
                .alpha(backgroundAlpha),
            contentScale = ContentScale.FillWidth
        )

        // Keeps the start, end and bottom insets but drops the top one. This padding is applied
        // only to the two-pane scaffold, and the pager inside handles the status bar itself with
        // statusBarsPadding.
        val contentPadding = PaddingValues(
            start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
            end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
            bottom = innerPadding.calculateBottomPadding()
        )
        // Passed to the single-pane pager as its start offset. The two-pane pager gets 0.dp
        // because contentPadding already holds that inset.
        val startPadding = innerPadding.calculateStartPadding(LocalLayoutDirection.current)
        // maxHorizontalPartitions comes from the current window's adaptive info. A value of 1
        // selects the plain pager, and any larger value selects the list-detail scaffold.
        val directive = calculatePaneScaffoldDirective(currentWindowAdaptiveInfo())

        // The Int argument is ignored; only the alpha is kept. One lambda is shared by both
        // branches, so either pager drives the same background fade.
        val onHeaderScroll: (Int, Float) -> Unit = { _, alpha -> backgroundAlpha = alpha }

        // Both branches call GalleryPager from different places. Switching between them when the
        // window size changes therefore composes a new pager, and its LaunchedEffect blocks start
        // again.
        if (directive.maxHorizontalPartitions == 1) {
            GalleryPager(
                containerHeight = containerHeight,
                startPadding = startPadding,
                sharedTransitionScope = sharedTransitionScope,
                animatedContentScope = animatedContentScope,
                pagerState = pagerState,
                onPageScroll = onGalleryPageScroll,
                navigateToGalleryDetail = navigateToGalleryDetail,
                navigateToJoinCommunity = navigateToJoinCommunity,
                navigateToTopicDetail = navigateToTopicDetail,
                navigateToPersonalPage = navigateToPersonalPage,
                topicRepository = topicRepository,
                onHeaderScroll = onHeaderScroll
            )
        } else {
            // 双栏模式下，列表中选中的作品在右侧详情栏展示
            // It holds the chosen work (the list hands works on), which the detail pane reads.
            val selectedGalleryId = rememberSaveable { mutableStateOf<Any?>(null) }
            // The pane value is fixed: list and detail are always expanded and the third pane is
            // hidden. Picking a work changes only what the detail pane shows, never the layout.
            ListDetailPaneScaffold(
                directive = directive,
                value = ThreePaneScaffoldValue(
                    primary = PaneAdaptedValue.Expanded,
                    secondary = PaneAdaptedValue.Expanded,
                    tertiary = PaneAdaptedValue.Hidden
                ),
                listPane = {
                    GalleryPager(
                        containerHeight = containerHeight,
                        startPadding = 0.dp,
                        sharedTransitionScope = sharedTransitionScope,
                        animatedContentScope = animatedContentScope,
                        pagerState = pagerState,
                        onPageScroll = onGalleryPageScroll,
                        navigateToGalleryDetail = { work: Any? -> selectedGalleryId.value = work } as (String) -> Unit,
                        navigateToJoinCommunity = navigateToJoinCommunity,
                        navigateToTopicDetail = navigateToTopicDetail,
                        navigateToPersonalPage = navigateToPersonalPage,
                        topicRepository = topicRepository,
                        onHeaderScroll = onHeaderScroll
                    )
                },
                detailPane = {
                    // The first commit's detail pane: the chosen work, or the hint until the first selection.
                    // The work screen hands it the task its 做同款 created.
                    val onTopicClick = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = (onTaskCreated as (Any?) -> Unit)(p1) }
                    TopicPaneContent(selectedGalleryId as androidx.compose.runtime.Z<*>, onTopicClick, coroutineScope as io.ktor.http.cio.a,
                        snackbarHostState as androidx.compose.material3.r2, 0).g(null, androidx.compose.runtime.currentComposer(), 0)
                },
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            )
        }

        // 底部渐变遮罩，拦截点击
        Box(
            Modifier
                .fillMaxWidth()
                .height(innerPadding.calculateBottomPadding())
                .background(gradientBrush)
                .align(Alignment.BottomCenter)
                .clickable(onClick = {})
        )
    }
}

/**
 * Wires the topic header, tab row and per-tab pages into CollapsingTabLayout, which shares one
 * pagerState and the map of per-tab scroll states. Page changes reach onPageScroll through
 * GalleryTabRow, and header scroll reaches the caller through onHeaderScroll.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
@JvmName("GalleryPager")
fun GalleryPager(
    containerHeight: Dp,
    startPadding: Dp,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedVisibilityScope,
    pagerState: PagerState,
    onPageScroll: (GalleryTab) -> Unit,
    navigateToGalleryDetail: (String) -> Unit,
    navigateToJoinCommunity: () -> Unit,
    navigateToTopicDetail: (String, topicIndex: Int) -> Unit,
    navigateToPersonalPage: (String) -> Unit,
    topicRepository: TopicRepository,
    onHeaderScroll: (Int, Float) -> Unit
) {
    // 三个 tab 独立状态
    val scrollStates = Tab.entries.associateWith { e.v() }

    // Given to GalleryTabRow so tab clicks can launch pager animations tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    val pageTracker = f.D()

    // Remembered as an empty list, so TopicSection draws nothing until the repository call below
    // has returned.
    val allTopic: MutableState<List<TopicListItemDTO>> =
        remember { mutableStateOf(emptyList()) }

    // Keyed on Unit, so the list is fetched once each time this pager enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        allTopic.value = topicRepository.getTopicList()
    }

    // snapshotFlow emits the page on first collection and again only when currentPage changes to a
    // different value. collect never returns, which is why it has its own effect instead of
    // following the topic load.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.collect { pageTracker.onPageSelected(it) }
    }

    // Receives, in order: a modifier that applies the start offset and status bar inset, the
    // measured container height, the topic header, the tab row, the scroll states, a predicate
    // that marks the tab whose ordinal equals the current page, the pager state, the tab pages and
    // the header-scroll callback.
    CollapsingTabLayout(
        Modifier
            .padding(start = startPadding)
            .statusBarsPadding(),
        containerHeight,
        {
            // Recomposes whenever allTopic.value is replaced. Tile clicks pass the topic id and
            // its position straight to navigateToTopicDetail.
            TopicSection(
                modifier = Modifier,
                list = allTopic.value,
                onItemClick = navigateToTopicDetail
            )
        },
        { GalleryTabRow(pagerState, coroutineScope, onPageScroll) },
        scrollStates,
        { tab: Tab -> tab.ordinal == pagerState.currentPage },
        pagerState,
        {
            // Gets the same scrollStates map as the layout, so each tab's page keeps its own
            // scroll position across page switches.
            GalleryTabPages(
                pagerState,
                scrollStates,
                sharedTransitionScope,
                animatedContentScope,
                navigateToJoinCommunity,
                navigateToGalleryDetail,
                navigateToPersonalPage
            )
        },
        onHeaderScroll
    )
}

/**
 * Draws one topic as a 55dp strip with a gradient parsed from item.bgColor. The Boolean onClick
 * only chooses the corner shape: true gives a 12dp bottom-start corner and 5dp bottom-end, and
 * false swaps them. TopicSection passes true for the left card, so a pair of cards rounds its two
 * outer bottom corners.
 */
@Composable
fun RewardCard(modifier: Modifier, item: TopicListItemDTO, onClick: Boolean, action: () -> Unit) {
    // 解析形如 linear-gradient(90deg, #RRGGBB 0%, #RRGGBB 100%) 的背景
    val brush = remember {
        // The string is parsed once, when this call first composes. `remember` has no key, so a
        // later `item` with a different `bgColor` keeps the first brush.
        try {
            // Accepts an integer angle followed by exactly two stops of six-digit hex colour and
            // integer percent. find also matches inside longer text. Any other form, such as three
            // stops or an eight-digit colour, throws and falls back to gray.
            val match = Regex("linear-gradient\\((\\d+)deg,\\s*(#[A-Fa-f0-9]{6})\\s*(\\d+)%,\\s*(#[A-Fa-f0-9]{6})\\s*(\\d+)%\\)")
                .find(item.bgColor)
                ?: throw IllegalArgumentException("Invalid gradient string")
            // groupValues[0] is the whole match, so the captured parts start at index 1.
            val angle = match.groupValues[1]
            val startColorHex = match.groupValues[2]
            val startStop = match.groupValues[3]
            val endColorHex = match.groupValues[4]
            val endStop = match.groupValues[5]
            // Parses the six hex digits and ORs in an opaque alpha byte. For example, "#FF8800"
            // becomes 0xFF8800, and then 0xFFFF8800.
            val startColor = Color(startColorHex.removePrefix("#").toLong(16).toInt() or 0xFF000000.toInt())
            val endColor = Color(endColorHex.removePrefix("#").toLong(16).toInt() or 0xFF000000.toInt())
            // Percent numbers are kept as raw values and passed below as pixel coordinates. With
            // 0% and 100%, the 90deg case therefore spans x = 0 to x = 100 px.
            val startPercent = startStop.toFloat()
            val endPercent = endStop.toFloat()
            // 0deg maps to a top-to-bottom gradient with the colours in reverse order. 90deg maps
            // to a left-to-right gradient in the given order. Any other angle uses a one-pixel
            // direction vector from the origin. For 45deg, that is (cos 45°, sin 45°) ≈ (0.707,
            // 0.707), again with the colours reversed.
            when (angle.toInt()) {
                0 -> Brush.linearGradient(
                    listOf(endColor, startColor),
                    start = Offset(0f, startPercent),
                    end = Offset(0f, endPercent)
                )
                90 -> Brush.horizontalGradient(
                    listOf(startColor, endColor),
                    startX = startPercent,
                    endX = endPercent
                )
                else -> Brush.linearGradient(
                    listOf(endColor, startColor),
                    start = Offset.Zero,
                    end = Offset(
                        cos((90f - angle.toFloat()) * PI / 180f).toFloat(),
                        sin((90f - angle.toFloat()) * PI / 180f).toFloat()
                    )
                )
            }
        } catch (e: Exception) {
            // Also covers number parsing failures such as an angle too large for Int. Two equal
            // stops give a solid gray fill.
            Brush.linearGradient(listOf(Color.Gray, Color.Gray))
        }
    }

    // The whole strip is the click target. SpaceBetween keeps the title group at the start and the
    // arrow at the end.
    Row(
        modifier = modifier
            .height(55.dp)
            .background(
                brush,
                RoundedCornerShape(
                    topStart = 5.dp,
                    topEnd = 5.dp,
                    bottomEnd = if (!onClick) 12.dp else 5.dp,
                    bottomStart = if (onClick) 12.dp else 5.dp
                )
            )
            .clickable(onClick = action)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds the optional prize badge, the topic icon and the title, 4dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge appears only for prize topics. A non-null prizeUrl shows the drawn icon,
            // and a null one shows the pending icon.
            if (item.isPrize) {
                val prizeUrl = item.prizeUrl
                Image(
                    painter = painterResource(
                        if (prizeUrl != null) Res.drawable.ic_prize_drawn else Res.drawable.ic_prize_pending
                    ),
                    contentDescription = if (prizeUrl != null) "已开奖" else "未开奖",
                    modifier = Modifier.height(16.dp)
                )
            }
            Image(
                painter = painterResource(Res.drawable.ic_topic),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            // Limited to one line and cut with an ellipsis, so long titles never change the 55dp
            // height.
            Text(
                text = item.title,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
        }
        // Only an indicator; clicks are handled by the parent row.
        Image(
            painter = painterResource(Res.drawable.ic_arrow_right),
            contentDescription = "查看详情",
            modifier = Modifier.size(10.dp)
        )
    }
}

/**
 * Shows up to five topics: the first three as square tiles and the fourth and fifth as reward
 * strips. Any topics past the fifth are not shown. An empty list leaves the Column with no
 * children.
 */
@Composable
fun TopicSection(
    modifier: Modifier,
    list: List<TopicListItemDTO>,
    onItemClick: (String, Int) -> Unit
) {
    // The Column's own height comes only from its children, so with no topics the header takes no
    // space.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        if (list.isNotEmpty()) {
            Image(
                painter = painterResource(Res.drawable.topic_section_title),
                contentDescription = "话题区域",
                modifier = Modifier
                    .width(145.dp)
                    .height(32.5.dp)
                    .offset(10.dp, 15.dp)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 24.dp, end = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each tile gets weight 1. With fewer than three topics, the tiles split the full
                // width and, being square, grow taller.
                list.take(3).forEachIndexed { index, item ->
                    GalleryItem(
                        modifier = Modifier.weight(1f),
                        item = item,
                        onClick = { onItemClick(item.id, index) }
                    )
                }
            }
            // With exactly four topics, the second row holds one card, which takes the full width.
            if (list.size > 3) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 5.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // index counts within this row, so the fourth topic reports 0 and the fifth
                    // reports 1 to onItemClick. Index 0 also selects the first card's corner
                    // shape.
                    list.drop(3).take(2).forEachIndexed { index, item ->
                        RewardCard(
                            modifier = Modifier.weight(1f),
                            item = item,
                            onClick = index == 0,
                            action = { onItemClick(item.id, index) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks a square tile: background art, a 75dp cover in the top-end corner, an optional prize
 * badge at top-start, and the topic icon with title at bottom-start. The whole square is
 * clickable.
 */
@Composable
fun GalleryItem(
    modifier: Modifier,
    item: TopicListItemDTO,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable(onClick = onClick)
    ) {
        // With no bgImage, the tile has no background layer and the other layers show over the
        // parent.
        if (item.bgImage != null) {
            // The request sets the SVG decoder factory, so bgImage is decoded as SVG and fades in
            // once loaded.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.bgImage)
                    .decoderFactory(SvgDecoder.Factory())
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        val coverImage = item.coverImage
        if (coverImage != null) {
            // coverImage is passed directly as the model, so it is loaded with the loader's
            // default decoding and no crossfade set here.
            AsyncImage(
                model = coverImage,
                contentDescription = null,
                modifier = Modifier
                    .size(75.dp)
                    .align(Alignment.TopEnd),
                contentScale = ContentScale.Fit
            )
        }
        // Same badge choice as in RewardCard: a non-null prizeUrl shows the drawn icon, and
        // otherwise the pending icon.
        if (item.isPrize) {
            val prizeUrl = item.prizeUrl
            Image(
                painter = painterResource(
                    if (prizeUrl != null) Res.drawable.ic_prize_drawn else Res.drawable.ic_prize_pending
                ),
                contentDescription = if (prizeUrl != null) "已开奖" else "未开奖",
                modifier = Modifier
                    .height(16.dp)
                    .offset(4.dp, 4.dp)
                    .align(Alignment.TopStart)
            )
        }
        // Aligned to the bottom-start corner, so the title sits over the bottom of the background
        // art.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 8.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_topic),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Text(
                text = item.title,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * Fills the space it is given and centres a single prompt in the theme's onSurfaceVariant colour.
 */
@Composable
fun EmptyGalleryHint() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "请先选中一个画廊作品",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    }
}
