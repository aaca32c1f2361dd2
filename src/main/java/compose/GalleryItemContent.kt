/*
 * Renders one cell of a staggered grid: it looks up the paging item at the given position and, by
 * the ordinal of tab, draws a task card for ordinal 0, a work card for ordinals 1 and 2, or an ad
 * card in either case when the item is an AdItem. Every click or visibility callback is cached in
 * a composer slot and rebuilt only when a value it captures reports a change or the slot still
 * holds the empty marker. Each T(key) call is closed by a matching p(false) in its branch,
 * including branches that draw nothing.
 */
package compose

import androidx.compose.animation.o
import androidx.compose.animation.w0
import androidx.compose.foundation.lazy.staggeredgrid.f
import androidx.compose.material3.r2
import androidx.compose.runtime.p
import models.Task
import repositories.AdItem
import repositories.TaskItem
import repositories.WorkItem
import unnamed.ProviderFactory

class GalleryItemContent(
    val index: Int,
    val animationSpec: o,
    val enterTransition: w0,
    val snackbarHost: r2,
    val tab: compose.Mine.MineSection,
    val pagerSource: compose.utils.PagingItems,
    val channel: io.ktor.http.cio.a,
    val onRefresh: () -> Unit,
    val onEdit: Function1<Any?, Any?>,
    val onRetry: (Any?) -> Unit,
    val onSelect: Function1<Any?, Any?>,
    val onLongPress: (Any?) -> Unit,
    val onDismiss: Function1<Any?, Any?>,
    val itemProvider: (Task, p, Int) -> androidx.compose.ui.q,
    val content: (Any?, Any?, Any?) -> Unit,
    val navigator: utils.Navigator,
) : (f, Int, p, Int) -> Unit {
    override fun invoke(
        scope: f,
        position: Int,
        composer: p,
        changed: Int
    ) {
        var dirty = changed
        // When the caller leaves bits 0x30 unset, the position's own change check decides them: 32
        // if d(position) is true, 16 otherwise.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.d(position)) 32 else 16
        }
        // Drawing is skipped only when bits 0x80 and 0x10 are set, bit 0x01 is clear, and z() is
        // true. For example, changed 0 yields dirty 16, and 16 and 0x91 is 16, not 144, so the
        // cell draws.
        if ((dirty and 0x91) == 144 && composer.z()) {
            composer.N()
        } else {
            // A slot read that returns this marker counts as unset, so each callback below is
            // built on first use even if no input changed.
            val empty = androidx.compose.runtime.l.a
            when (this.tab.ordinal) {
                0 -> {
                    composer.T(-1317536538)
                    val item = pagerSource.get(position)
                    if (item is TaskItem) {
                        composer.T(-1317392791)
                        val task = item.task
                        val modifier = itemProvider(task, composer, 0)
                        composer.T(-1427957712)
                        // TaskAction captures onEdit and task, so a change in either one replaces
                        // it.
                        val invalid = composer.f(onEdit) or composer.h(task)
                        var remembered = composer.I()
                        if (invalid || remembered === empty) {
                            remembered = TaskAction(onEdit, task, 1)
                            composer.d0(remembered)
                        }
                        val task2 = remembered as () -> Unit
                        composer.p(false)
                        composer.T(-1427948285)
                        // The list covers every value passed to TaskActionLambda. Its last
                        // argument, 1 here and 2 in the work branch, is the only difference
                        // between the two builds.
                        val invalid2 = composer.h(channel) or composer.h(content) or composer.h(task) or
                            composer.f(snackbarHost) or composer.h(navigator) or composer.f(tab)
                        var remembered2 = composer.I()
                        if (invalid2 || remembered2 === empty) {
                            val created = TaskActionLambda(channel, content, task, snackbarHost, navigator, tab, 1)
                            composer.d0(created)
                            remembered2 = created
                        }
                        val taskRestart = remembered2 as () -> Unit
                        var remembered3 = com.huawei.hms.adapter.a.l(composer, false, -1427963270)
                        // ProviderFactory(2) takes none of the inputs, so it is built only when
                        // the slot is empty and is never rebuilt on input changes.
                        if (remembered3 === empty) {
                            remembered3 = ProviderFactory(2)
                            composer.d0(remembered3)
                        }
                        val onDismissRequest = remembered3 as () -> Unit
                        composer.p(false)
                        // index is the fixed constructor field, while the grid position only picks
                        // the item.
                        org.koin.core.instance.c.e(task, index, task2, taskRestart, onDismissRequest,
                            onRetry,
                            modifier,
                            composer,
                            196608)
                        composer.p(false)
                    } else if (item is AdItem) {
                        composer.T(-1314162219)
                        // Ads cycle through three resources in runs of twelve positions. Position
                        // 30 gives 30/12 = 2 and index 2; position 40 gives 3 % 3 = 0. The
                        // sequence repeats every 36 positions.
                        val progress = position / 12 % 3
                        val close = compose.gallery.shuffledResources[progress] as org.jetbrains.compose.resources.f
                        composer.T(-1427853557)
                        val invalid = composer.h(channel) or composer.f(onSelect) or composer.f(tab)
                        var remembered = composer.I()
                        if (invalid || remembered === empty) {
                            // The last argument is 0 in this branch and 1 in the work branch, and
                            // the same three inputs guard the cache in both.
                            remembered = EnumActionLauncher(channel, onSelect, tab, 0)
                            composer.d0(remembered)
                        }
                        val onAdClick = remembered as () -> Unit
                        composer.p(false)
                        com.meituan.privacy.a.b(close, onRefresh, onAdClick, composer, 0)
                        composer.p(false)
                    } else {
                        // Items of any other type draw nothing; only the keyed T and p pair runs.
                        composer.T(-1313433781)
                        composer.p(false)
                    }
                    composer.p(false)
                }
                1, 2 -> {
                    composer.T(-1313077994)
                    val item = pagerSource.get(position)
                    if (item is WorkItem) {
                        composer.T(-1312934247)
                        val work = item.work
                        composer.T(-1427803771)
                        // Dirty bits 0x70 equal to 32 mark the position as changed. That must
                        // rebuild ActionLambda, because it captures position along with work, tab
                        // and onLongPress.
                        val invalid = ((dirty and 0x70) == 32) or (composer.h(work) or composer.f(tab)) or
                            composer.f(onLongPress)
                        var remembered = composer.I()
                        if (invalid || remembered === empty) {
                            remembered = ActionLambda(work, tab, position, onLongPress)
                            composer.d0(remembered)
                        }
                        val workRestart = remembered as () -> Unit
                        composer.p(false)
                        composer.T(-1427776958)
                        val invalid2 = composer.h(channel) or composer.h(content) or composer.h(work) or
                            composer.f(snackbarHost) or composer.h(navigator) or composer.f(tab)
                        var remembered2 = composer.I()
                        if (invalid2 || remembered2 === empty) {
                            val created = TaskActionLambda(channel, content, work, snackbarHost, navigator, tab, 2)
                            composer.d0(created)
                            remembered2 = created
                        }
                        val itemVisible = remembered2 as () -> Unit
                        composer.p(false)
                        composer.T(-1427712482)
                        // ConsumerInvoker holds onDismiss and work, so only those two values guard
                        // it.
                        val invalid3 = composer.f(onDismiss) or composer.h(work)
                        var remembered3 = composer.I()
                        if (invalid3 || remembered3 === empty) {
                            remembered3 = ConsumerInvoker(onDismiss, work, 0)
                            composer.d0(remembered3)
                        }
                        val workVisible = remembered3 as () -> Unit
                        composer.p(false)
                        // workRestart, itemVisible and workVisible are passed after the fixed
                        // index, false, and the constructor's transition and animation values.
                        com.meituan.privacy.a.d(work, index, false, enterTransition, animationSpec,
                            workRestart,
                            itemVisible,
                            workVisible,
                            composer, 384, 0)
                        composer.p(false)
                    } else if (item is AdItem) {
                        composer.T(-1309073259)
                        val progress = position / 12 % 3
                        // This uses the same resource selection as the task branch; for example,
                        // position 12 gives 12/12 = 1 and picks index 1.
                        val close = compose.gallery.shuffledResources[progress] as org.jetbrains.compose.resources.f
                        composer.T(-1427689397)
                        val invalid = composer.h(channel) or composer.f(onSelect) or composer.f(tab)
                        var remembered = composer.I()
                        if (invalid || remembered === empty) {
                            remembered = EnumActionLauncher(channel, onSelect, tab, 1)
                            composer.d0(remembered)
                        }
                        val onAdClick = remembered as () -> Unit
                        composer.p(false)
                        com.meituan.privacy.a.b(close, onRefresh, onAdClick, composer, 0)
                        composer.p(false)
                    } else {
                        composer.T(-1308344821)
                        composer.p(false)
                    }
                    composer.p(false)
                }
                else -> {
                    composer.T(-1427972172)
                    composer.p(false)
                    // Any tab ordinal above 2 closes its keyed pair and then throws, so adding a
                    // fourth MineSection value would make every cell of that tab throw.
                    throw androidx.fragment.app.E(0)
                }
            }
        }
    }
}
