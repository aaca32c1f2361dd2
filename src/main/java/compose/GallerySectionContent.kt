/*
 * Composes a gallery section from the gallery detail state, the login state, a paged list of works
 * and a grid state. If there is no workflow, no items and the refresh load has failed, only a
 * message with a retry action is shown. Otherwise a header and a staggered grid are laid out with
 * a scroll handler, and an overlay is added on top while a workflow is present. One int counter
 * state is shared by the header and the grid, and scrollOffset feeds both the scroll handler and
 * the overlay.
 */
package compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.ZIndexElement
import compose.utils.ItemProviders
import kotlin.reflect.KFunction
import models.UserInfo
import models.Workflow
import repositories.GalleryWork
import repositories.LoggedIn
import repositories.LoginState
import unnamed.DefaultActions
import utils.StatisticsReporter
import viewmodels.GalleryViewModel
import viewmodels.HistoryViewModel

class GallerySectionContent(
    val galleryViewModel: GalleryViewModel,
    val historyViewModel: HistoryViewModel,
    val scrollOffset: MutableState<Int>,
    val onNavigate: (String) -> Unit,
    val reporter: StatisticsReporter,
    val sharedTransitionScope: androidx.compose.animation.w0,
    val animatedScope: androidx.compose.animation.o,
    val itemKey: Long,
    val onItemClick: (GalleryWork) -> Unit,
    val headerHeight: MutableState<Int>,
) : Function3<androidx.compose.foundation.layout.j0, androidx.compose.runtime.p, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: androidx.compose.foundation.layout.j0, composer: androidx.compose.runtime.p, changed: Int) {
        // When changed has neither bit of mask 6 set, dirty gains 4 or 2 depending on
        // composer.f(innerPadding). E.g. changed 16 with f false gives 18, which meets the first
        // half of the test below. With f true it gives 20, and 20 and 0x13 is 16, so the method
        // does not return early.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed
        // Nothing changed since the last composition.
        if ((dirty and 0x13) == 18 && composer.z()) {
            composer.N()
            return
        }
        val workflowState = com.meituan.privacy.a.o(galleryViewModel.galleryDetail, composer)
        // A login state other than LoggedIn leaves userInfo null, and that null is what the header
        // and the overlay receive.
        val loginState = com.meituan.privacy.a.o(historyViewModel.stateFlow, composer).value as LoginState?
        val loggedIn = if (loginState is LoggedIn) loginState else null
        val userInfo: UserInfo? = if (loggedIn != null) loggedIn.userInfo else null
        val items = ItemProviders.collect(galleryViewModel.works, composer)
        val gridState = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.v(composer)
        composer.T(665563013)
        // topPadding is taken from innerPadding.d() only when the slot read equals empty, with no
        // check on innerPadding. Unlike this, scrollHandler below is also rebuilt when
        // composer.f(scrollOffset) is true.
        var topPadding = composer.I()
        val empty = androidx.compose.runtime.l.a
        if (topPadding == empty) {
            val padding = androidx.compose.ui.unit.e(innerPadding.d())
            composer.d0(padding)
            topPadding = padding
        }
        val topPaddingValue = (topPadding as androidx.compose.ui.unit.e).a
        composer.p(false)
        composer.T(665565084)
        val workflow = workflowState.value as Workflow?
        val modifier = androidx.compose.ui.n.b
        // All three conditions must hold, so an empty list that is still loading or has no error
        // goes to the grid branch.
        if (workflow == null && items.itemCount == 0 && items.loadState.refresh is androidx.paging.LoadState.Error) {
            val fillModifier = androidx.compose.foundation.layout.t0.d(modifier, 1.0f)
            composer.T(665572888)
            var retry = composer.I()
            if (retry == empty) {
                retry = DefaultActions(2)
                composer.d0(retry)
            }
            val onRetry = retry as () -> Unit
            composer.p(false)
            com.huawei.secure.android.common.ssl.util.c.d(
                fillModifier,
                "\u52a0\u8f7d\u5931\u8d25,\u7a0d\u540e\u91cd\u8bd5",
                onRetry,
                composer,
                438,
                0
            )
            composer.p(false)
        } else {
            // The counter slot holds a ParcelableSnapshotMutableIntState starting at 0, and the
            // same object is handed to both GalleryHeaderContent and StaggeredGridContent2.
            var counter = com.huawei.hms.adapter.a.l(composer, false, 665575351)
            if (counter == empty) {
                counter = androidx.compose.runtime.d.L(0)
                composer.d0(counter)
            }
            val counterState = counter as ParcelableSnapshotMutableIntState
            composer.p(false)
            val fillModifier = androidx.compose.foundation.layout.t0.d(modifier, 1.0f)
            val header = androidx.compose.runtime.internal.f.b(
                -925589594,
                GalleryHeaderContent(items, workflowState, historyViewModel, userInfo, onNavigate, reporter, counterState, 0),
                composer
            )
            // The grid gets a lambda that casts its argument to GalleryWork before calling
            // onItemClick, so an argument of another type throws there.
            val grid = androidx.compose.runtime.internal.f.b(
                953937029,
                StaggeredGridContent2(
                    gridState,
                    items,
                    sharedTransitionScope,
                    animatedScope,
                    itemKey,
                    { work: Any? -> onItemClick(work as GalleryWork) },
                    galleryViewModel,
                    reporter,
                    innerPadding,
                    counterState
                ),
                composer
            )
            composer.T(665707227)
            val offsetChanged = composer.f(scrollOffset)
            var scrollHandler = composer.I()
            // Rebuilt when composer.f(scrollOffset) is true or the slot is empty; it captures the
            // first-stored topPaddingValue together with scrollOffset and headerHeight.
            if (offsetChanged || scrollHandler == empty) {
                scrollHandler = ScrollOffsetHandler(topPaddingValue, scrollOffset, headerHeight)
                composer.d0(scrollHandler)
            }
            val onScroll = scrollHandler as Function2<*, *, *>
            composer.p(false)
            val gridDefaults = androidx.compose.foundation.lazy.staggeredgrid.y.u_2
            com.meituan.android.common.locate.wifi.d.a(fillModifier, header, grid, gridState, onScroll, composer, 4534, 0)
            // workflowState is read again after the grid call, and the overlay is added only when
            // that read is non-null.
            val currentWorkflow = workflowState.value as Workflow?
            if (currentWorkflow != null) {
                // Padded by innerPadding and given ZIndexElement(10f), with the current
                // scrollOffset value passed alongside.
                val overlayModifier = androidx.compose.foundation.layout.b.r(modifier, innerPadding).h(ZIndexElement(10.0f))
                val offset = scrollOffset.value
                composer.T(571943213)
                val viewModelChanged = composer.h(historyViewModel)
                var loginRef = composer.I()
                // The login function reference is taken again from historyViewModel whenever
                // composer.h(historyViewModel) is true or the slot is empty.
                if (viewModelChanged || loginRef == empty) {
                    loginRef = historyViewModel::login
                    composer.d0(loginRef)
                }
                val login = loginRef as KFunction<*>
                composer.p(false)
                kotlin.math.b.e(overlayModifier, offset, currentWorkflow, login as () -> Any?, userInfo, onNavigate, composer, 0)
            }
        }
    }
}
