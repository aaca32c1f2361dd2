/*
 * Lays out the topic screen inside one full-size box. A LayoutCallback built from density and
 * containerHeight is attached to the box. The header-and-pager section appears once topic holds a
 * detail, and a spinner fills the wait while topic is null. A reserve-prize button is pinned near
 * the bottom. The pager's height is worked out from containerHeight, so any change to that state
 * changes the pager's size on the next recomposition.
 */
package compose.topic

import androidx.compose.animation.o
import androidx.compose.animation.w0
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.foundation.pager.d
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.b
import androidx.compose.ui.unit.dp
import compose.ReservePrizeAction
import compose.TopicSectionContent
import compose.common.LayoutCallback
import compose.gallery.GalleryTab
import compose.gallery.PagerCallback
import compose.utils.parseColor
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q
import io.ktor.http.cio.a
import repositories.TopicDetailDTO as TopicDetail
import repositories.UserRepository
import utils.StatisticsReporter
import java.util.LinkedHashMap

/**
 * A screen that displays a topic's detail and gallery.
 */
class TopicScreen(
    val density: b,
    val containerHeight: MutableState<Dp>,
    val reservationHelper: a,
    val userSession: UserRepository,
    val onLoginRequired: (String) -> Unit,
    val tracker: Tracker,
    val topicId: String,
    val topic: MutableState<TopicDetail?>,
    val insetTop: Float,
    val toolbarHeight: Float,
    val extraHeight: Float,
    val pagerStates: LinkedHashMap<GalleryTab, y>,
    val pagerState: d,
    val bottomBar: @Composable () -> Unit,
    val scrollFraction: MutableState<Float>,
    val headerHeight: Float,
    val onItemSelect: (Any?) -> Unit,
    val selectedIndex: MutableState<Int>,
    val onPageSelect: (Int) -> Unit,
    val showPrizeDialog: MutableState<Boolean>,
    val pageTransition: w0,
    val animationSpec: o,
    val onTopicAction: (Any?) -> Unit,
    val sharedState: MutableState<Boolean>,
) {
    /**
     * innerPadding is forwarded only to the first TopicSectionContent, the one built with 2 as its
     * last argument.
     */
    @Composable
    operator fun invoke(innerPadding: j0) {
        // remember keyed on density keeps the same callback across recompositions until density
        // changes.
        Box(
            modifier = androidx.compose.ui.layout.y.n(
                t0.d(Modifier, 1f),
                remember(density) { LayoutCallback(density, containerHeight, 5) }
            )
        ) {
            // topic is read once into value, so the null check and the header content use the same
            // detail.
            val value = topic.value
            if (value != null) {
                Q.f(value, scrollFraction.value)
                // The pager height is the container height in dp, minus the top inset and the
                // toolbar, plus extraHeight. For example, 800 − 24 − 56 + 100 gives 820. Until
                // containerHeight is updated, this uses whatever starting value that state holds.
                val pagerHeight = extraHeight + (containerHeight.value.value - insetTop - toolbarHeight)
                // The section starts below the inset and toolbar because its top padding is their
                // sum, which is 80dp in the example above. It receives the header content and two
                // TopicSectionContent instances told apart by their last argument (2 and 3). It
                // also receives the per-tab grid states, a pager callback remembered per
                // pagerState, and the bottom bar.
                com.meituan.android.common.locate.repo.request.a.a(
                    t0.d(Modifier, 1f).padding(top = (toolbarHeight + insetTop).dp),
                    pagerHeight,
                    TopicHeaderContent(headerHeight, 10, value, onItemSelect, selectedIndex),
                    TopicSectionContent(innerPadding, density, pagerState, onPageSelect, showPrizeDialog, topic, 2),
                    pagerStates,
                    remember(pagerState) { PagerCallback(pagerState, 2) },
                    pagerState,
                    TopicSectionContent(pagerState, pagerStates, topicId, pageTransition, animationSpec, onTopicAction, 3),
                    bottomBar,
                )
            }
            // Shown until the topic detail has been loaded.
            if (topic.value == null) {
                // The spinner is centred in the box. Both branches test topic.value, so the
                // content and the spinner are not composed together in one pass.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // The action is rebuilt only when one of the five keys changes. sharedState is
            // captured from the build for the current keys.
            val onReserveClick = remember(reservationHelper, userSession, onLoginRequired, tracker, topicId) {
                ReservePrizeAction(reservationHelper, userSession, onLoginRequired, tracker, topicId, sharedState)
            }
            // The value 46 is used twice, as the button's height and as its bottom padding, so the
            // button sits one button-height above the bottom edge of the box.
            val buttonHeight = 46f
            // The button is the last child of the box, so it is drawn over the content and the
            // spinner whether or not the topic has loaded. If primaryColor is null or parseColor
            // throws, runCatching yields null, and the theme's primary colour is used instead.
            Button(
                onClick = onReserveClick,
                modifier = t0.f(
                    t0.p(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = buttonHeight.dp),
                        136f
                    ),
                    buttonHeight
                ),
                shape = RoundedCornerShape(28.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = topic.value?.primaryColor?.let { runCatching { parseColor(it) }.getOrNull() }
                        ?: MaterialTheme.colorScheme.primary
                ),
                content = TopicSingletons.reserveButtonLabel
            )
        }
    }
}
