/*
 * Packs many unrelated callbacks into one Function1 whose invoke branches on caseIndex and casts
 * both the argument and the captured payload to the types that branch expects. Callers must pair
 * each index with the right payload and argument types, or the cast throws ClassCastException.
 * Some branches mutate the payload and return Unit. Others compute and return a value: a page
 * delta, a key string, a Boolean, an Int ordering, a view, or a text form. Indices 0 to 28 have
 * their own branches, and every other index falls to the map-entry formatter.
 */
package unnamed

import android.content.Context
import android.graphics.DashPathEffect
import org.koin.core.module.a
import androidx.compose.material3.T1
import androidx.compose.runtime.P0
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.media3.exoplayer.ExoPlayer
import com.sankuai.alvevex.AppEnvironment
import com.sankuai.alvevex.ApplicationBeanFactory
import com.sankuai.magicbrush.KoinDefinitions as BeanFactory
import com.sankuai.alvevex.MainApplication
import com.sankuai.alvevex.ModelBeanFactory
import compose.Mine.MineSection
import compose.common.PagerScrollState
import compose.personal.PersonalTab
import compose.utils.ItemProvider
import io.github.alexzhirkevich.compottie.internal.animation.Z0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import models.AppState
import models.Task
import okhttp3.ResponseBody
import repositories.GalleryWork
import repositories.TopicTagData
import utils.NetworkConnectivityMonitor
import utils.StatisticsReporter
import utils.metricx.MetricsHolder
import utils.passport.RxEventHub
import viewmodels.MineViewModel
import viewmodels.PublishGalleryUiState
import viewmodels.TaskListViewModel
import java.io.IOException

// Shared Function1 implementation; caseIndex selects which callback runs with the captured payload.
class SwitchFunction1(
        val caseIndex: Int,
        val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes the index at 8, so the provider becomes the payload for building item key strings.
     */
    constructor(itemProvider: ItemProvider) : this(8, itemProvider)

    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            p1 as Task
            // The Task argument is only checked by the cast; the report itself uses just the
            // captured reporter, the fixed event string, and null and 6.
            _COROUTINE.a.I(payload as StatisticsReporter, "b_gn06_notification_mc", null, 6)
            Unit
        }
        1 -> {
            val db = p1 as androidx.sqlite.db.a
            (payload as androidx.room.r).g = db
            Unit
        }
        2 -> {
            p1 as IOException?
            (payload as coil3.disk.e).l_2 = true
            Unit
        }
        3 -> {
            // Adds singleton definitions with the root qualifier to the module for seven types:
            // Context, DeviceInfo, NetworkConnectivityMonitor, AppState, AppEnvironment,
            // RxEventHub and MetricsHolder. The three ApplicationBeanFactory calls differ only by
            // index 0, 1 or 2.
            val module = p1 as org.koin.core.module.a
            val application = payload as MainApplication
            val contextFactory = ApplicationBeanFactory(application, 0)
            val kind = org.koin.core.definition.Kind.Singleton
            val rootQualifier = org.koin.core.registry.a.c
            module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(rootQualifier, Context::class, null, contextFactory, kind)))
            val deviceInfoFactory = ApplicationBeanFactory(application, 1)
            module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(rootQualifier, DeviceInfo::class, null, deviceInfoFactory, kind)))
            val u3 = androidx.room.s(5)
            val u4 = BeanFactory(0)
            val networkFactory = org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(rootQualifier, NetworkConnectivityMonitor::class, null, u4, kind))
            module.a(networkFactory)
            // The network monitor, event hub and metrics definitions are also passed to Q.z as a
            // KoinDefinition, together with androidx.room.s values 5, 6 and 7 respectively.
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.z(org.koin.core.definition.KoinDefinition(module, networkFactory), u3)
            val appStateFactory = ModelBeanFactory(0)
            module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(rootQualifier, AppState::class, null, appStateFactory, kind)))
            val environmentFactory = ApplicationBeanFactory(application, 2)
            module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(rootQualifier, AppEnvironment::class, null, environmentFactory, kind)))
            val u5 = androidx.room.s(6)
            val u6 = BeanFactory(1)
            val eventHubFactory = org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(rootQualifier, RxEventHub::class, null, u6, kind))
            module.a(eventHubFactory)
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.z(org.koin.core.definition.KoinDefinition(module, eventHubFactory), u5)
            val u7 = androidx.room.s(7)
            val u8 = BeanFactory(2)
            val metricsFactory = org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.a(rootQualifier, MetricsHolder::class, null, u8, kind))
            module.a(metricsFactory)
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.z(org.koin.core.definition.KoinDefinition(module, metricsFactory), u7)
            Unit
        }
        4 -> {
            p1 as MineSection
            @Suppress("UNCHECKED_CAST")
            val q = (payload as MineViewModel).tabLoading[p1] as MutableStateFlow<Boolean>?
            q?.value = false
            Unit
        }
        5 -> {
            val floatValue = p1 as Float
            val scrollState = payload as PagerScrollState
            // Adds the incoming delta plus the leftover fraction to the current page and clamps
            // the sum to 0..maxPage. Only the whole-page part of the move is applied; the rest
            // stays in threshold. For example, with page 2, threshold 0.3, delta 0.5 and maxPage
            // 5: p is 2.8, delta2 is 0.8 and rounds to 1, so the page becomes 3, threshold becomes
            // -0.2, and 0.5 is returned.
            val p = scrollState.currentPage.i() + floatValue + scrollState.threshold
            val clamp = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.k(
                    p, 0f, scrollState.maxPage.i().toFloat())
            // True when clamping did not change p; only then is the whole delta reported as
            // consumed.
            val abs = p == clamp
            val currentPage = scrollState.currentPage
            val delta2 = clamp - currentPage.i()
            // Uses the threshold from before the update at the end of this branch. For example, at
            // page 5 with maxPage 5, threshold 0 and delta 1, clamp gives 5, delta2 is 0, and 0 is
            // returned.
            val consumed = delta2 - scrollState.threshold
            val roundToInt = Math.round(delta2)
            currentPage.j(currentPage.i() + roundToInt)
            scrollState.threshold = delta2 - roundToInt
            if (abs) floatValue else consumed
        }
        6 -> {
            val drawScope = p1 as androidx.compose.ui.graphics.drawscope.d
            val color = androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d_3, 0.1f)
            val cornerSize = (payload as androidx.compose.foundation.shape.e).a
                    .a(drawScope.h(), com.sankuai.meituan.location.collector.utils.a.b(drawScope.b()))
            val cornerRadius = com.xiaomi.mipush.sdk.t.a(cornerSize, cornerSize)
            val effect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
            val pathEffect = androidx.compose.ui.graphics.l(effect)
            val stroke = androidx.compose.ui.graphics.drawscope.h(8f, 0f, 0, 0, pathEffect, 14)
            drawScope.w(color, 0L, androidx.compose.ui.graphics.drawscope.d.T(drawScope.h(), 0L), cornerRadius, stroke)
            Unit
        }
        7 -> {
            val tag = p1 as TopicTagData
            val viewModel = payload as TaskListViewModel

            val topicId = tag.id
            // Optimistic update: rebuilds the topic list from a fresh snapshot and retries until
            // compareAndSet finds the state unchanged. The timestamp is therefore recomputed on
            // each retry. Every tag with a matching id is toggled and re-stamped in epoch seconds;
            // if none match, an unchanged copy is still written.
            do {
                val s2 = viewModel.mutableTasks.value
                val mapped = s2.topics.map { item ->
                    if (item.id == topicId) {
                        TopicTagData(item.id, item.title, !item.selected, Clock.System.now().epochSeconds)
                    } else {
                        item
                    }
                }
            } while (!viewModel.mutableTasks.compareAndSet(s2, PublishGalleryUiState(mapped)))
            Unit
        }
        8 -> {
            // A null item at the index yields the key "gallery_0_null".
            val galleryWork = (p1 as Int).let { i1 ->
                (payload as ItemProvider).itemSnapshotList.get(i1) as GalleryWork?
            }
            // The subject is the constant PUBLIC_WORKS, so the first branch is always taken.
            when (PersonalTab.PUBLIC_WORKS) {
                PersonalTab.PUBLIC_WORKS -> {
                    "gallery_0_${galleryWork?.id}"
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        9 -> {
            p1 as T1
            // Returns true for every value except Hidden. For Hidden, it returns true only when
            // both int states under gridState.a_3 read 0.
            if (p1 == T1.Hidden) {
                val gridState = payload as androidx.compose.foundation.lazy.staggeredgrid.y
                (gridState.a_3.e as ParcelableSnapshotMutableIntState).i() == 0 &&
                        (gridState.a_3.f as ParcelableSnapshotMutableIntState).i() == 0
            } else {
                true
            }
        }
        10 -> {
            (p1 as androidx.compose.ui.graphics.a0).a(((payload as P0<*>).value as Number).toFloat())
            Unit
        }
        11 -> {
            // Builds a new view for the given Context each call and attaches the player, which may
            // be null. Calling setUseController(false) means no playback controls are shown. The
            // view itself is returned.
            val playerView = androidx.media3.ui.G(p1 as Context)
            playerView.setPlayer(payload as ExoPlayer?)
            playerView.setUseController(false)
            playerView.setControllerAutoShow(false)
            playerView
        }
        12 -> {
            p1 as androidx.compose.ui.graphics.drawscope.d
            (payload as androidx.compose.ui.node.G).a()
            Unit
        }
        13 -> {
            val validatorConfig = p1 as io.ktor.client.plugins.s
            val koinScope = payload as org.koin.core.scope.a
            // Each call appends a new b0 wrapping a scope factory to validatorConfig.b, so
            // repeated calls add duplicates.
            val androidXScopeFactory = androidx.paging.l(koinScope, null, 2)
            validatorConfig.b.add(io.ktor.client.plugins.b0(androidXScopeFactory))
            Unit
        }
        14 -> {
            // Compares the progress against the range, with both ends inclusive. For example, with
            // range 0.2..0.5, progress 0.1 gives 1, 0.6 gives -1, and 0.5 gives 0.
            val range = p1 as ClosedFloatingPointRange<Float>
            val progress = (payload as io.github.alexzhirkevich.compottie.internal.e).d_3
            when {
                progress < range.start -> 1
                progress > range.endInclusive -> -1
                else -> 0
            }
        }
        15 -> {
            val state = p1 as io.github.alexzhirkevich.compottie.internal.e
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value.c.b((payload as Z0).c(state))
        }
        16 -> {
            val state = p1 as io.github.alexzhirkevich.compottie.internal.e
            val shape = payload as io.github.alexzhirkevich.compottie.internal.shapes.S
            // Throws if the returned value is not a Boolean.
            io.github.alexzhirkevich.compottie.dynamic.b.a(null, shape.f, state) as Boolean
        }
        17 -> {
            val client = p1 as io.ktor.client.c
            // Gets or creates the client's attribute store under C.a, then looks up this plugin's
            // configuration block by key. The !! throws if no block was registered. The created
            // object goes to plugin.b with the client before being stored under the plugin key.
            val attributes = client.i.a(io.ktor.client.plugins.C.a,
                    io.github.alexzhirkevich.compottie.internal.shapes.b(6)) as io.ktor.util.j
            val handlers = client.k.b
            @Suppress("UNCHECKED_CAST")
            val plugin = payload as io.ktor.client.plugins.B<Any?, Any?>
            @Suppress("UNCHECKED_CAST")
            val block = handlers[plugin.key]!! as Function1<Any?, Unit>
            val o = plugin.e(block)
            plugin.b(o, client)
            attributes.f(plugin.key, o)
            Unit
        }
        18 -> {
            p1 as Throwable?
            (payload as io.ktor.client.engine.okhttp.f).close()
            Unit
        }
        19 -> {
            p1 as Throwable?
            (payload as ResponseBody?)?.close()
            Unit
        }
        20 -> {
            val config = p1 as io.ktor.client.plugins.f
            @Suppress("UNCHECKED_CAST")
            val block = payload as Function1<io.ktor.client.plugins.f, Unit>
            // Forwards the config to the captured block unchanged.
            block.invoke(config)
            Unit
        }
        21 -> {
            val validatorConfig = p1 as io.ktor.client.plugins.s
            validatorConfig.c = (payload as io.ktor.client.d).g
            // Copies the client's g setting into the config, then appends one more entry to
            // validatorConfig.a.
            validatorConfig.a.add(io.ktor.client.plugins.i(2, null))
            Unit
        }
        22 -> {
            val cause = p1 as Throwable?
            val j = io.ktor.client.plugins.N.a
            val requestJob = payload as kotlinx.coroutines.y0
            if (cause != null) {
                j.g("Cancelling request because engine Job failed with error: $cause")
                requestJob.e(kotlinx.coroutines.E.a("Engine failed", cause))
            } else {
                j.g("Cancelling request because engine Job completed")
                requestJob.q0()
            }
            Unit
        }
        23 -> {
            p1 as Throwable?
            (payload as kotlinx.coroutines.Q).a()
            Unit
        }
        24 -> {
            p1 as Throwable?
            (payload as kotlinx.coroutines.x0).e(null)
            Unit
        }
        25 -> {
            // Percent-style encoding of one byte. Space is checked first and becomes "%20". Bytes
            // in either allowed set are appended as a single character, and everything else goes
            // through b.h.
            val byte = p1 as Byte
            val builder = payload as StringBuilder
            when {
                byte == 32.toByte() -> builder.append("%20")
                byte in io.ktor.http.b.a || byte in io.ktor.http.b.c_3 -> builder.append(byte.toInt().toChar())
                else -> builder.append(io.ktor.http.b.h(byte))
            }
            Unit
        }
        26 -> {
            val cause = p1 as Throwable?
            if (cause != null) {
                val m = payload as io.ktor.utils.io.m
                // Null causes are ignored. A non-null cause is forwarded only while m.l() is
                // false, so it is not forwarded again after that.
                if (!m.l()) m.a(cause)
            }
            Unit
        }
        27 -> {
            p1 as Throwable?
            (payload as androidx.room.coroutines.d).invoke()
            Unit
        }
        28 -> {
            // Prints a placeholder when the element is the collection itself, so the collection's
            // own text form does not recurse forever. A null element becomes "null".
            if (p1 === (payload as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
        else -> {
            // Formats one entry as "key=value" and substitutes "(this Map)" for a key or value
            // that is the map itself, which prevents infinite recursion.
            val entry = p1 as Map.Entry<*, *>
            val it = payload as kotlin.collections.AbstractMap<*, *>
            val stringBuilder = StringBuilder()
            val key = entry.key
            stringBuilder.append(if (key === it) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            stringBuilder.append(if (value !== it) value.toString() else "(this Map)").toString()
        }
    }
}
