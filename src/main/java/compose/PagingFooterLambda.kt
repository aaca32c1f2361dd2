/*
 * Supplies footer bodies for paged lists and staggered grids, picking the body by kind, with one
 * paging state shared by every branch. Kind 0 hands the state to c.b, and kind 1 hands c.d a
 * cached refresh callback. Kind 2 and any higher kind read loadState.append on every run and show
 * a loading message, an end message, a failure message or nothing. A change in load state
 * therefore changes the footer on the next run.
 */
package compose

import androidx.compose.material3.q3
import compose.message.PagingRefreshAction
import compose.utils.ItemProvider
import unnamed.ComposeHelpers

/** PagingFooterLambda under the name compose.topic.ByteCopyLambda gives it (kind 3: a staggered grid's paging footer). */
typealias ItemProviderLambda = PagingFooterLambda

/**
 * kind is fixed at construction. Kind 0 and every kind above 2 expect a staggered grid scope,
 * while 1 and 2 expect a lazy scope d. The cast in invoke fails if the scope does not match.
 */
class PagingFooterLambda(
    private val pagingState: ItemProvider,
    private val kind: Int
) : kotlin.jvm.functions.Function3<Any, Any, Any, Unit> {

    override fun invoke(scope: Any, composer: Any, changed: Any) {
        when (kind) {
            0 -> {
                val staggeredScope = scope as androidx.compose.foundation.lazy.staggeredgrid.f
                val comp = composer as androidx.compose.runtime.p
                val flags = (changed as Number).toInt()
                // Flags whose bits 0x11 equal 16 (for example 16 or 48) together with composer.z()
                // true run only N(). Flags 17 build the body.
                if ((flags and 0x11) == 16 && comp.z()) {
                    comp.N()
                } else {
                    // Kind 0 passes only the paging state and 0 to c.b, and no callback is cached
                    // here.
                    com.huawei.secure.android.common.ssl.util.c.b(pagingState, comp, 0)
                }
                return
            }
            1 -> {
                val lazyColumnScope = scope as androidx.compose.foundation.lazy.d
                val comp = composer as androidx.compose.runtime.p
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && comp.z()) {
                    comp.N()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f)
                    comp.T(-2109026172)
                    val pagingStateCapture = pagingState
                    var changed2 = comp.h(pagingStateCapture)
                    var action = comp.I()
                    // The refresh callback is rebuilt only when h reports pagingState changed or
                    // l.a is stored. Otherwise c.d receives the same callback between runs.
                    if (changed2 || action === androidx.compose.runtime.l.a) {
                        action = PagingRefreshAction(pagingStateCapture, 0)
                        comp.d0(action)
                    }
                    val refreshAction = action as () -> Unit
                    comp.p(false)
                    com.huawei.secure.android.common.ssl.util.c.d(fillWidth, null, refreshAction, comp, 6, 2)
                }
                return
            }
            2 -> {
                val lazyColumnScope = scope as androidx.compose.foundation.lazy.d
                val comp = composer as androidx.compose.runtime.p
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && comp.z()) {
                    comp.N()
                } else {
                    // Only the append state is read, so refresh and prepend states do not change
                    // this footer.
                    val loadState = pagingState.loadState.append
                    val provider = pagingState
                    var isLoading = loadState is androidx.paging.LoadState.Loading
                    val centerAlign = androidx.compose.ui.b.e
                    val fillWidth = androidx.compose.ui.n.b
                    // Loading is checked before the item count, so the loading row appears even
                    // when there are zero items.
                    if (isLoading) {
                        comp.T(-63666529)
                        val paddedModifier = androidx.compose.foundation.layout.b.s(
                            androidx.compose.foundation.layout.t0.e(fillWidth, 1.0f), 16
                        )
                        val measurePolicy = androidx.compose.foundation.layout.q.e(centerAlign, false)
                        val currentCompositeKeyHash = comp.P
                        val localMap = comp.m()
                        val composedModifier = androidx.compose.ui.a.c(comp, paddedModifier)
                        val ctor = androidx.compose.ui.node.j.b
                        comp.X()
                        if (comp.O) {
                            comp.l(ctor)
                        } else {
                            comp.g0()
                        }
                        androidx.compose.runtime.d.W(comp, measurePolicy, androidx.compose.ui.node.j.f)
                        androidx.compose.runtime.d.W(comp, localMap, androidx.compose.ui.node.j.e)
                        val setHash = androidx.compose.ui.node.j.g
                        if (comp.O || comp.I() != currentCompositeKeyHash) {
                            ComposeHelpers.recordNode(currentCompositeKeyHash, comp, currentCompositeKeyHash, setHash)
                        }
                        androidx.compose.runtime.d.W(comp, composedModifier, androidx.compose.ui.node.j.d)
                        // The text sits in a box built with alignment b.e and the full-width
                        // modifier padded by 16. It gets size value 14 and colour A.c.
                        q3.b("正在加载更多...", null, androidx.compose.ui.graphics.A.c, com.sankuai.meituan.skyeye.library.core.d.r(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 3462, 0, 131058)
                        // p(true) pairs with the X() above, and p(false) pairs with T(-63666529).
                        // Both must stay on this path.
                        comp.p(true)
                        comp.p(false)
                    } else {
                        val isEnd = loadState is androidx.paging.LoadState.NotLoading
                        if (isEnd) {
                            comp.T(-63008213)
                            // Here the end message depends only on the item count, not on
                            // endOfPaginationReached. One item or more shows it, and zero shows
                            // nothing, but p(false) still closes the group.
                            if (provider.itemCount() > 0) {
                                val paddedModifier = androidx.compose.foundation.layout.b.s(
                                    androidx.compose.foundation.layout.t0.e(fillWidth, 1.0f), 16
                                )
                                val measurePolicy = androidx.compose.foundation.layout.q.e(centerAlign, false)
                                val currentCompositeKeyHash = comp.P
                                val localMap = comp.m()
                                val composedModifier = androidx.compose.ui.a.c(comp, paddedModifier)
                                val ctor = androidx.compose.ui.node.j.b
                                comp.X()
                                if (comp.O) {
                                    comp.l(ctor)
                                } else {
                                    comp.g0()
                                }
                                androidx.compose.runtime.d.W(comp, measurePolicy, androidx.compose.ui.node.j.f)
                                androidx.compose.runtime.d.W(comp, localMap, androidx.compose.ui.node.j.e)
                                val setHash = androidx.compose.ui.node.j.g
                                if (comp.O || comp.I() != currentCompositeKeyHash) {
                                    ComposeHelpers.recordNode(currentCompositeKeyHash, comp, currentCompositeKeyHash, setHash)
                                }
                                androidx.compose.runtime.d.W(comp, composedModifier, androidx.compose.ui.node.j.d)
                                q3.b("没有更多了", null, androidx.compose.ui.graphics.A.c, com.sankuai.meituan.skyeye.library.core.d.r(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 3462, 0, 131058)
                                comp.p(true)
                            }
                            comp.p(false)
                        } else {
                            // Any other append state, such as Error, shows nothing here but still
                            // passes through T and p(false).
                            comp.T(-62249581)
                            comp.p(false)
                        }
                    }
                }
                return
            }
            else -> {
                val staggeredScope = scope as androidx.compose.foundation.lazy.staggeredgrid.f
                val comp = composer as androidx.compose.runtime.p
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && comp.z()) {
                    comp.N()
                } else {
                    val loadState2 = pagingState.loadState.append
                    val provider = pagingState
                    if (loadState2 is androidx.paging.LoadState.Loading) {
                        comp.T(-900621742)
                        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.h("正在加载更多...", comp, 6)
                        comp.p(false)
                    } else if (loadState2 is androidx.paging.LoadState.NotLoading) {
                        comp.T(-900470586)
                        // This footer shows its end message only when pagination has ended and
                        // more than six items exist: 7 items show it, 6 do not.
                        if (provider.loadState.append.endOfPaginationReached && provider.itemCount() > 6) {
                            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.h("没有更多数据了", comp, 6)
                        }
                        comp.p(false)
                    } else {
                        // An Error state shows a failure message. Any other state type closes its
                        // group and then throws E(0).
                        if (loadState2 !is androidx.paging.LoadState.Error) {
                            comp.T(-1830169814)
                            comp.p(false)
                            throw androidx.fragment.app.E(0)
                        }
                        comp.T(-900045359)
                        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.h("加载失败，请稍后重试", comp, 6)
                        comp.p(false)
                    }
                }
                return
            }
        }
    }
}
