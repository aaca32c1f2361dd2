/*
 * Implements one two-argument content lambda with four bodies, chosen by caseIndex. Case 0 passes
 * a cached LaunchedEffectAction handler to y0.a, and case 1 builds a node holding a task, its
 * dialogs and a shared r2 host. Case 2 builds a node with a sized, coloured topic child, and any
 * other value passes topic pages to a pager call. The six constructor values have no single type:
 * each branch casts them to what it needs, so one field can be a scope in one case and a Task or
 * pager in another. Callbacks are cached, and each is rebuilt and passed to d0 only when its input
 * checks return true or the cached value is the l.a marker.
 */
package compose

import androidx.compose.material3.r2
import compose.common.SizeChangeCallback
import compose.creation.CreationState
import compose.gallery.GalleryTab
import compose.topic.TopicPageContent
import java.util.LinkedHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import models.Task
import repositories.UserRepository
import repositories.TopicDetailDTO
import unnamed.ComposeHelpers
import viewmodels.StatusViewModel

/** Composable content lambda; [caseIndex] selects which part of the screen is emitted. */
class ScreenContentLambda(val taskOrScope: Any?, val viewModel: Any?, val pagerOrContent: Any?, val dialogState: Any?, val enabledState: Any?, val modifier: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The constructor fields are untyped because their meaning changes with caseIndex. If the
     * values do not match the case, the casts below throw ClassCastException; construction itself
     * never fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cases 0, 1 and 2 each have their own body, and every other caseIndex, negatives
        // included, takes the else branch.
        when (caseIndex) {
            0 -> {
                val p1 = p1 as androidx.compose.runtime.p
                // Skip the group when the composer allows it
                if ((p2 as Number).toInt() and 0x3 == 2) {
                    if (p1.z()) {
                        p1.N()
                        return Unit
                    }
                }
                val enabled = enabledState as androidx.compose.runtime.Z<Any?>
                // a2 is the negation of the state value, so true gives false, and it goes to y0.a
                // as the third argument. A non-Boolean value throws at this cast.
                val a2 = !(enabled.value as Boolean)
                val q1 = androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120f, 50f, 0.0f, 12)
                p1.T(-1980042265)
                // The four checks are joined with non-short-circuit or, so all four run on every
                // pass. A true result from any of them forces a new handler below.
                val h = p1.h(taskOrScope as CoroutineScope) or p1.h(viewModel as UserRepository) or p1.f(pagerOrContent as Function0<Any?>) or p1.f(dialogState as r2)
                var o2 = p1.I()
                // The handler is rebuilt when any check returned true or the cached value is the
                // l.a marker. Otherwise the object from the earlier pass is reused.
                if (h || (o2 === androidx.compose.runtime.l.a)) {
                    val g1 = modifier as androidx.compose.runtime.Z<Any?>
                    // The handler takes taskOrScope as kotlinx.coroutines.C, although it was
                    // checked as CoroutineScope above. It also takes both state holders and the
                    // case tag 1.
                    val clickHandler = LaunchedEffectAction(
                        taskOrScope as kotlinx.coroutines.C,
                        viewModel as UserRepository,
                        pagerOrContent as Function0<Any?>,
                        dialogState as r2,
                        enabled,
                        g1,
                        1
                    )
                    p1.d0(clickHandler)
                    o2 = clickHandler
                }
                val onClick = o2 as Function0<Any?>
                p1.p(false)
                // ButtonContent2 with tag 2 gets the same enabled state that produced a2, so the
                // content and the third argument read one source.
                androidx.compose.material3.y0.a(onClick, q1, a2, null, null, null, null, null, null, androidx.compose.runtime.internal.f.b(1547729919, ButtonContent2(2, enabled), p1), p1, 805306416, 504)
                return Unit
            }
            1 -> {
                val p1 = p1 as androidx.compose.runtime.p
                val n2 = (p2 as Number).toInt()
                if (n2 and 0x3 == 2) {
                    if (p1.z()) {
                        p1.N()
                        return Unit
                    }
                }
                // The fixed event string and the value 6 go straight to the imported d helper,
                // before any state is read.
                android.support.v4.media.session.f.d("c_gn06_generate", p1, 6)
                val f = p1.I()
                // The scope holder is created from EmptyCoroutineContext only when the read value
                // is l.a, and it is stored through ComposeHelpers. Later passes reuse it, so
                // coroutineScope stays the same object.
                val scopeHolder = if (f === androidx.compose.runtime.l.a) {
                    ComposeHelpers.storeScopeHolder(androidx.compose.runtime.d.A(EmptyCoroutineContext, p1), p1)
                } else {
                    f
                }
                val coroutineScope = (scopeHolder as androidx.compose.runtime.y).a
                val b2 = taskOrScope as Task
                // The match is exact and case-sensitive. A type of "MP4" gives
                // CreationState.Video, while "mp4" or any other value gives Image.
                val g1 = if (b2.type == "MP4") CreationState.Video else CreationState.Image
                p1.T(1574393807)
                var err: Any? = p1.I()
                if (err === androidx.compose.runtime.l.a) {
                    // b0Var is a state holder created once with 0, so the next branch is skipped
                    // until its value becomes positive. ClickAction further down is built over
                    // this same holder.
                    val wrapperObj2 = androidx.compose.runtime.d.N(0, androidx.compose.runtime.U.f)
                    p1.d0(wrapperObj2)
                    err = wrapperObj2
                }
                val b0Var = err as androidx.compose.runtime.Z<Any?>
                p1.p(false)
                p1.T(1574395260)
                // The count is read again inside the branch, and that number (for example 3) is
                // passed on together with the action built over b0Var.
                if ((b0Var.value as Number).toInt() > 0) {
                    val err2 = (b0Var.value as Number).toInt()
                    p1.T(1574399762)
                    var o = p1.I()
                    if (o === androidx.compose.runtime.l.a) {
                        val resetAction = StateSetterAction(7, b0Var)
                        o = resetAction
                        p1.d0(o)
                    }
                    p1.p(false)
                    _COROUTINE.a.f(err2, o as Function0<Any?>, p1, 48)
                }
                p1.p(false)
                p1.T(1574403537)
                val vm = viewModel as StatusViewModel
                val err2 = p1.h(vm)
                val err3 = p1.h(b2)
                var o = p1.I()
                // The delete action is rebuilt when either h check returns true or nothing is
                // cached, and it is then handed to d.f with the key Unit.
                if (err2 or err3 || (o === androidx.compose.runtime.l.a)) {
                    val deleteAction = DeleteTaskById(vm, b2, null)
                    o = deleteAction
                    p1.d0(o)
                }
                val effect = o as Function2<Any?, Any?, Any?>
                p1.p(false)
                androidx.compose.runtime.d.f(p1, Unit, effect)
                p1.T(1574406803)
                var o2 = p1.I()
                if (o2 === androidx.compose.runtime.l.a) {
                    // b1 starts false, so the branch near the end runs only after something writes
                    // true into it. The StateSetterAction objects with tags 8 and 9 are both built
                    // over b1.
                    val wrapperObj3 = androidx.compose.runtime.d.N(false, androidx.compose.runtime.U.f)
                    p1.d0(wrapperObj3)
                    o2 = wrapperObj3
                }
                val b1 = o2 as androidx.compose.runtime.Z<Any?>
                p1.p(false)
                // The modifier chain starts from pagerOrContent, which in this case must be a
                // ui.q.
                val columnModifier = androidx.compose.foundation.p.p(androidx.compose.foundation.layout.t0.d(pagerOrContent as androidx.compose.ui.q, 1.0f), androidx.compose.foundation.p.m(p1))
                val columnLayout = androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.g(32f), androidx.compose.ui.b.n, p1, 54)
                val err4 = p1.P
                val wrapper0 = p1.m()
                val wrapper1 = androidx.compose.ui.a.c(p1, columnModifier)
                val nodeFactory = androidx.compose.ui.node.j.b
                // Node setup runs in a fixed order. First X is called, then l with the factory
                // when O is true or g0 otherwise. After that, the layout, the m() result and the
                // modifier are applied through W with the j.f, j.e and j.d setters.
                p1.X()
                if (p1.O) {
                    p1.l(nodeFactory)
                } else {
                    p1.g0()
                }
                androidx.compose.runtime.d.W(p1, columnLayout, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(p1, wrapper0, androidx.compose.ui.node.j.e)
                val setKeyHash = androidx.compose.ui.node.j.g
                // The key hash is applied again only when O is true or the value read now differs
                // from P, which was captured before X.
                if (p1.O || p1.I() != err4) {
                    ComposeHelpers.setCompositeKeyHash(err4, p1, err4, setKeyHash)
                }
                androidx.compose.runtime.d.W(p1, wrapper1, androidx.compose.ui.node.j.d)
                // Horizontal padding of 20, full width and the 0.678 factor form the receiver for
                // the first child call.
                val tmpReceiver2 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.t0.e(androidx.compose.foundation.layout.b.u(androidx.compose.ui.n.b, 20f, 0.0f, 2), 1.0f), 0.678f)
                p1.T(84646643)
                val err5 = p1.h(vm) or p1.h(b2)
                var o3 = p1.I()
                if (err5 || (o3 === androidx.compose.runtime.l.a)) {
                    val loadAction = LoadTaskById(vm, b2, null)
                    o3 = loadAction
                    p1.d0(o3)
                }
                val onLoad = o3 as Function1<Any?, Any?>
                p1.p(false)
                // The same task b2 and its derived CreationState g1 reach this call, together with
                // modifier cast to ui.q.
                _COROUTINE.a.c(tmpReceiver2, modifier as androidx.compose.ui.q, b2, g1, onLoad, p1, 6)
                _COROUTINE.a.i(null, p1, 0)
                p1.T(84650797)
                val err6 = p1.h(coroutineScope) or p1.h(vm)
                var o4 = p1.I()
                if (err6 || (o4 === androidx.compose.runtime.l.a)) {
                    val clickAction = ClickAction(coroutineScope, vm, b0Var, 2)
                    o4 = clickAction
                    p1.d0(o4)
                }
                val onClick = o4 as Function0<Any?>
                // The value returned by the imported l call stands in for an I() read and is
                // checked against l.a in the same way.
                var err7 = com.huawei.hms.adapter.a.l(p1, false, 84661261)
                if (err7 === androidx.compose.runtime.l.a) {
                    val wrapperObj2 = StateSetterAction(8, b1)
                    p1.d0(wrapperObj2)
                    err7 = wrapperObj2
                }
                val showDialog = err7 as Function0<Any?>
                p1.p(false)
                // The task, both callbacks, vm and the shared scope go to one call, so the click
                // action and the dialog trigger work on the same vm and scope.
                _COROUTINE.a.e(b2, onClick, showDialog, vm, coroutineScope, p1, 384)
                var err8 = com.huawei.hms.adapter.a.l(p1, true, 1574445393)
                if (err8 === androidx.compose.runtime.l.a) {
                    // A single r2 instance is created once and shared by the dialog call and the
                    // y0.h call at the end.
                    val wrapperObj1 = r2()
                    p1.d0(wrapperObj1)
                    err8 = wrapperObj1
                }
                val r = err8 as r2
                p1.p(false)
                p1.T(1574447102)
                if (b1.value as Boolean) {
                    p1.T(1574454547)
                    var o5 = p1.I()
                    if (o5 === androidx.compose.runtime.l.a) {
                        val hideDialog = StateSetterAction(9, b1)
                        o5 = hideDialog
                        p1.d0(o5)
                    }
                    p1.p(false)
                    // In this case dialogState must be a Function1 and enabledState a Function2.
                    // The task, the scope, r and the action built over b1 complete the call.
                    com.sankuai.meituan.location.collector.utils.a.a(taskOrScope as Task, null, coroutineScope, r, o5 as Function0<Any?>, dialogState as Function1<Any?, Any?>, enabledState as Function2<Any?, Any?, Any?>, p1, 27648)
                }
                p1.p(false)
                // y0.h gets r and ScreenLambdas.snackbarContent whether or not the dialog branch
                // ran.
                androidx.compose.material3.y0.h(r, null, ScreenLambdas.snackbarContent, p1, 0x186, 2)
                return Unit
            }
            2 -> {
                val p1 = p1 as androidx.compose.runtime.p
                if ((p2 as Number).toInt() and 0x3 == 2) {
                    if (p1.z()) {
                        p1.N()
                        return Unit
                    }
                }
                val b1 = androidx.compose.ui.n.b
                // The outer layout uses k.c and ui.b.m with only b1 as its modifier, and the same
                // node setup steps as in case 1 follow.
                val a3 = androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.c, androidx.compose.ui.b.m, p1, 0)
                val err9 = p1.P
                val wrapper2 = p1.m()
                val wrapper3 = androidx.compose.ui.a.c(p1, b1)
                val nodeFactory = androidx.compose.ui.node.j.b
                p1.X()
                if (p1.O) {
                    p1.l(nodeFactory)
                } else {
                    p1.g0()
                }
                androidx.compose.runtime.d.W(p1, a3, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(p1, wrapper2, androidx.compose.ui.node.j.e)
                val setKeyHash = androidx.compose.ui.node.j.g
                if (p1.O || p1.I() != err9) {
                    ComposeHelpers.setCompositeKeyHash(err9, p1, err9, setKeyHash)
                }
                androidx.compose.runtime.d.W(p1, wrapper3, androidx.compose.ui.node.j.d)
                val f1 = 10f
                // The first child uses padding of 5 and 10, full width and a 0.5 factor, and is
                // given two fixed K colours.
                androidx.compose.foundation.layout.q.a(androidx.compose.foundation.p.f(androidx.compose.foundation.layout.t0.f(androidx.compose.foundation.layout.b.t(androidx.compose.foundation.layout.t0.e(b1, 1.0f), 5f, f1), 0.5f), androidx.compose.ui.graphics.K.c(433641688), androidx.compose.ui.graphics.K.a_3), p1, 6)
                val f2 = 14f
                val q2 = androidx.compose.foundation.layout.b.u(b1, 6f, 0.0f, 2)
                val k1 = p1.k(androidx.compose.ui.platform.m0.l) as androidx.compose.ui.unit.k
                // The size is f1 * f2 by f2 * 2.5, which gives 10 * 14 = 140 by 14 * 2.5 = 35.
                // Padding comes from the j0 value read with k1, taken from m0.l, plus an extra 8.
                val q3 = androidx.compose.foundation.layout.t0.m(androidx.compose.foundation.layout.b.w(q2, androidx.compose.foundation.layout.b.i(taskOrScope as androidx.compose.foundation.layout.j0, k1), 0.0f, 0.0f, 8f, 6), f1 * f2, f2 * 2.5f)
                p1.T(65278089)
                val density = viewModel as androidx.compose.ui.unit.b
                val err10 = p1.f(density)
                var o6 = p1.I()
                // The size callback is rebuilt only when the density check returns true or nothing
                // is cached. It is built over enabledState, which here must be a state holder.
                if (err10 || (o6 === androidx.compose.runtime.l.a)) {
                    val sizeCallback = SizeChangeCallback(density, enabledState as androidx.compose.runtime.Z<Any?>, 6)
                    o6 = sizeCallback
                    p1.d0(o6)
                }
                val onSizeChanged = o6 as Function1<Any?, Any?>
                p1.p(false)
                val q4 = androidx.compose.ui.layout.y.n(q3, onSizeChanged)
                val dVar = pagerOrContent as androidx.compose.foundation.pager.d
                val str = com.sankuai.meituan.kernel.net.tunnel.c.t(dVar.i())
                val value = (modifier as androidx.compose.runtime.Z<Any?>).value as TopicDetailDTO?
                val colorHex = value?.primaryColor
                // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                // such as "#12". The catch turns such values into null, so the fallback is used
                // instead of the error escaping.
                val parsedColor = if (!colorHex.isNullOrEmpty()) {
                    try { android.graphics.Color.parseColor(colorHex) } catch (e: IllegalArgumentException) { null }
                } else {
                    null
                }
                // A missing theme, or a missing, empty or unparsable hex, falls back to a fixed ARGB colour.
                val color = if (parsedColor != null) {
                    androidx.compose.ui.graphics.K.c(parsedColor)
                } else {
                    androidx.compose.ui.graphics.K.e(4285595645L)
                }
                // The tab order is fixed: NEWEST first, then HOTTEST.
                val gkList = arrayOf(GalleryTab.NEWEST, GalleryTab.HOTTEST)
                com.meituan.privacy.a.c(q4, color, str, dialogState as Function1<Any?, Any?>, gkList, p1, 0, 0)
                p1.p(true)
                return Unit
            }
            else -> {
                val p1 = p1 as androidx.compose.runtime.p
                val i = (p2 as Number).toInt()
                if (i and 0x3 == 2) {
                    if (p1.z()) {
                        p1.N()
                        return Unit
                    }
                }
                val q1 = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f)
                // Each cast below must hold in this case. For example, a viewModel that is not a
                // LinkedHashMap throws ClassCastException here.
                val pages = viewModel as LinkedHashMap<*, *>
                val visibility = enabledState as androidx.compose.animation.o
                val onSelect = modifier as Function1<Any?, Any?>
                val key = pagerOrContent as String
                val transition = dialogState as androidx.compose.animation.w0
                // TopicPageContent gets the pages map, key, transition, visibility and select
                // callback, and f.b wraps it under a fixed key.
                val pageContent = androidx.compose.runtime.internal.f.b(264008485, TopicPageContent(pages, key, transition, visibility, onSelect), p1)
                // The pager call receives taskOrScope as its pager state, the full-size q1 and the
                // wrapped page content. The remaining arguments are null, zero or false.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.c(taskOrScope as androidx.compose.foundation.pager.d, q1, null, null, 0, 0.0f, null, null, false, null, null, pageContent, p1, 48, 8188)
                return Unit
            }
        }
    }
}
