/*
 * Packs the arguments of one of eight deferred UI actions into six untyped slots, and each
 * secondary constructor fixes the mode and which argument goes in which slot. invoke casts the
 * slots back by mode, and most branches launch a suspend routine through scope. Mode 1 launches
 * through analytics instead. Mode 2 runs at once: it computes the work's page number, passes an
 * updated copy to the callback and hands tracking parameters to the reporter call. Slot roles
 * differ per mode, so a constructor's mapping and the matching casts in invoke must change
 * together.
 */
package compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import compose.gallery.FetchWorkRoutine
import compose.gallery.GalleryScreen
import compose.gallery.GalleryTab
import compose.gallery.SetLoadingJob
import compose.topic.LoadTopicCoroutine
import compose.topic.SaveReservationFlag
import compose.topic.ShowReservedToast
import compose.topic.UnlockTopicTask
import compose.utils.ItemProvider
import compose.workflow.UnlockRequestTask
import app.network.DataStoreHolder as ReservationClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.Task
import models.Workflow
import repositories.GalleryWork
import repositories.GalleryWorkDetail
import repositories.TaskForShare
import repositories.TaskRepository
import repositories.WorkItem
import utils.StatisticsReporter
import viewmodels.GalleryTopicViewModel
import viewmodels.HistoryViewModel

/**
 * Being private, it is reached only through the secondary constructors, and each of them fixes the
 * mode and which argument lands in which slot. Modes outside 0 to 6 take the else branch, which
 * expects the mode 7 layout.
 */
class DeferredAction private constructor(
    val mode: Int,
    val scope: Any,
    val arg: Any,
    val state: Any,
    val analytics: Any,
    val callback: Any,
) : () -> Unit {
    /**
     * Mode 5: arg is the topic id, state the reserved flag, analytics the reservation client and
     * callback the message sink.
     */
    constructor(
        scope: io.ktor.http.cio.a,
        state: MutableState<Boolean>,
        analytics: ReservationClient,
        arg: String,
        callback: (String) -> Unit,
    ) : this(5, scope, arg, state, analytics, callback)

    /**
     * The caller picks the mode, so it must be 3 or 6; invoke reads arg as the view model each
     * routine takes (3: FetchWorkRoutine's TabViewModel2, 6: LoadTopicCoroutine's GalleryTopicViewModel).
     */
    constructor(
        scope: io.ktor.http.cio.a,
        arg: ViewModel,
        callback: GalleryWork,
        state: SnackbarHostState,
        analytics: StatisticsReporter,
        mode: Int,
    ) : this(mode, scope, arg, state, analytics, callback)

    /**
     * Mode 0: runs the task action, with state serving as its loading flag.
     */
    constructor(
        analytics: StatisticsReporter,
        scope: io.ktor.http.cio.a,
        arg: suspend (Task) -> Unit,
        callback: Task,
        state: MutableState<Boolean>,
    ) : this(0, scope, arg, state, analytics, callback)

    /**
     * Mode 4: state holds the workflow state passed to UnlockTopicTask, and callback is the flag
     * cleared after launching.
     */
    constructor(
        scope: io.ktor.http.cio.a,
        analytics: HistoryViewModel,
        arg: SnackbarHostState,
        state: MutableState<Workflow?>,
        callback: MutableState<Boolean>,
    ) : this(4, scope, arg, state, analytics, callback)

    /**
     * Mode 7, also used for any unknown mode: arg is the workflow to unlock and state is the flag
     * cleared after launching.
     */
    constructor(
        scope: io.ktor.http.cio.a,
        analytics: HistoryViewModel,
        arg: Workflow,
        callback: SnackbarHostState,
        state: MutableState<Boolean>,
    ) : this(7, scope, arg, state, analytics, callback)

    /**
     * Mode 1 stores the task repository in scope and the CoroutineScope in analytics, so invoke reads
     * them swapped.
     */
    constructor(
        analytics: CoroutineScope,
        arg: suspend (TaskForShare) -> Unit,
        scope: TaskRepository,
        state: MutableState<Boolean>,
        callback: MutableState<GalleryWorkDetail>,
    ) : this(1, scope, arg, state, analytics, callback)

    /**
     * Mode 2: scope holds the work and state the tab; this mode launches no coroutine.
     */
    constructor(
        scope: GalleryWork,
        arg: ItemProvider,
        callback: (GalleryWork) -> Unit,
        analytics: StatisticsReporter,
        state: GalleryTab,
    ) : this(2, scope, arg, state, analytics, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val s = state
        val th = scope
        val cb = analytics
        val la = callback
        val ar = arg
        when (mode) {
            0 -> {
                // The reporter call comes before the launch, so it is made whatever the action's
                // outcome.
                _COROUTINE.a.I(cb as StatisticsReporter, "b_gn06_save_mc", null, 6)
                val loading = s as MutableState<Boolean>
                val action = ar as suspend (Task) -> Unit
                val task = la as Task
                (th as io.ktor.http.cio.a).launch { RunTaskWithLoading(action, task, loading)() }
            }

            1 -> {
                val saving = la as MutableState<GalleryWorkDetail>
                val action = ar as suspend (TaskForShare) -> Unit
                val item = th as TaskRepository
                val loading = s as MutableState<Boolean>
                (cb as CoroutineScope).launch { SetLoadingJob(action, item, loading, saving)() }
            }

            2 -> {
                val work = th as GalleryWork
                // Stays 0 if no WorkItem has the work's id, so an unmatched work opens page 1 and
                // is reported with index "0".
                var index = 0
                val updated = work.copy()
                val resources = compose.gallery.shuffledResources
                val items = ar as ItemProvider
                val count = items.itemCount
                val id = work.id
                var position = 0
                var workIndex = 0
                // Position of the work among the work entries only.
                while (position < count) {
                    // Entries that are not WorkItem advance position but not workIndex; e.g.
                    // [other, work A, other, work B] gives work B index 1.
                    val item = items.get(position)
                    if (item is WorkItem) {
                        if (item.work.id == id) {
                            index = workIndex
                            break
                        }
                        workIndex += 1
                    }
                    position += 1
                }
                // Pages hold 20 works each and are numbered from 1.
                updated.pageNum = Math.floor(index / 20.0).toInt() + 1
                (la as (GalleryWork) -> Unit).invoke(updated)
                val tabValue = com.sankuai.meituan.kernel.net.tunnel.c.u(s as GalleryTab).toString()
                // index is the position among works only, sent as a string next to the work id
                // under task_id.
                val params = mapOf("task_id" to id, "index" to index.toString(), "tab" to tabValue)
                _COROUTINE.a.H(cb as StatisticsReporter, "b_gn06_iqvb702e_mv", params, "c_gn06_miaoshua_gallerydetail")
            }

            3 -> {
                val viewModel = ar as viewmodels.TabViewModel2
                val snackbar = s as SnackbarHostState
                val reporter = cb as StatisticsReporter
                val work = la as GalleryWork
                (th as io.ktor.http.cio.a).launch { FetchWorkRoutine(viewModel, work, snackbar, reporter) }
            }

            4 -> {
                // Mode 4 clears callback's flag right after starting UnlockTopicTask, because
                // launch returns without waiting for the routine; mode 7 does the same with state.
                val viewModel = cb as HistoryViewModel
                val dialogVisible = s as MutableState<Workflow?>
                val snackbar = ar as SnackbarHostState
                (th as io.ktor.http.cio.a).launch { UnlockTopicTask(viewModel, snackbar, dialogVisible) }
                (la as MutableState<Boolean>).value = false
            }

            5 -> {
                val reserved = s as MutableState<Boolean>
                // The flag is read once here. A tap while unreserved launches SaveReservationFlag
                // with the same state, and a tap once the flag is true only passes the message
                // sink to ShowReservedToast.
                val isReserved = reserved.value
                val coroutineScope = th as io.ktor.http.cio.a
                if (!isReserved) {
                    val client = cb as ReservationClient
                    val topicId = ar as String
                    coroutineScope.launch { SaveReservationFlag(client, topicId, reserved).run() }
                } else {
                    val onMessage = la as (String) -> Unit
                    coroutineScope.launch { ShowReservedToast(onMessage).run() }
                }
            }

            6 -> {
                // Mode 6 mirrors mode 3 but hands the topic view model to LoadTopicCoroutine
                // instead of FetchWorkRoutine.
                val viewModel = ar as GalleryTopicViewModel
                val work = la as GalleryWork
                val snackbar = s as SnackbarHostState
                val reporter = cb as StatisticsReporter
                (th as io.ktor.http.cio.a).launch { LoadTopicCoroutine(viewModel, work, snackbar, reporter) }
            }

            else -> {
                val workflow = ar as Workflow
                val snackbar = la as SnackbarHostState
                val viewModel = cb as HistoryViewModel
                (th as io.ktor.http.cio.a).launch { UnlockRequestTask(viewModel, workflow, snackbar)() }
                (s as MutableState<Boolean>).value = false
            }
        }
    }
}
