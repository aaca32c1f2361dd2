/*
 * Renders one of three composable layouts, chosen by kind, and always returns Unit. The eight
 * stored values are untyped and are cast differently for each kind. Kind 0 reads a dialog model
 * state, a login view model, a reporter and an int state. Kind 1, set by the secondary
 * constructor, builds gallery page content for a pager. Any other kind passes a String and a map
 * to e.f. Each branch first tests the low two bits of p2 together with composer.z(), and calls N()
 * instead of building content when both hold.
 */
package compose

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import viewmodels.LoginViewModel
import java.util.LinkedHashMap

/**
 * Composable content for three screens; [kind] selects the variant and the meaning of
 * the stored values.
 */
class ScreenContent(
    private val pagerState: Any?, private val valueState: Any?, private val viewModel: Any?,
    private val options: Any?, private val onEvent: Function1<Any?, Any?>, private val callback: Any?,
    private val handler: Any?, private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 1; callback and onEvent appear here in the reverse order of the primary
     * constructor but are still forwarded to their matching slots.
     */
    constructor(
        pagerState: androidx.compose.foundation.pager.d, valueState: LinkedHashMap<*, *>,
        viewModel: androidx.compose.animation.w0, options: androidx.compose.animation.o,
        callback: Function0<Any?>, onEvent: Function1<Any?, Any?>, handler: Function1<Any?, Any?>,
    ) : this(pagerState, valueState, viewModel, options, onEvent, callback, handler, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.p
                // With p2 = 6, 6 and 3 = 2, so content is skipped when z() is true; with p2 = 3
                // the bits give 3, so content is always built.
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f)
                    val columnMeasure = androidx.compose.foundation.layout.y.a(
                        androidx.compose.foundation.layout.k.c, androidx.compose.ui.b.m, composer, 0
                    )
                    val compositeKeyHash = composer.P
                    val compositionLocalsState = composer.m()
                    val materialized = androidx.compose.ui.a.c(composer, modifier)
                    val constructor = androidx.compose.ui.node.j.b
                    // The steps that follow run in a fixed order: l(constructor) or g0() depending
                    // on O, then W writes the column measure, the locals and the materialized
                    // modifier with j.f, j.e and j.d.
                    composer.X()
                    if (composer.O) { composer.l(constructor) } else { composer.g0() }
                    androidx.compose.runtime.d.W(composer, columnMeasure, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, compositionLocalsState, androidx.compose.ui.node.j.e)

                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    // updateCompositeKeyHash runs only when O is true or the value read by I()
                    // differs from compositeKeyHash.
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                        unnamed.ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
                    // A null dialog model leaves out the whole dialog block, but the banner check
                    // further down still runs.
                    val models = (valueState as androidx.compose.runtime.Z<*>).value as models.DialogModel?

                    composer.T(-1713308935)
                    // This cast runs outside the null check, so handler must be the int state even
                    // when there is no dialog model.
                    val pageState = handler as ParcelableSnapshotMutableIntState
                    if (models != null) {
                        composer.T(-1037661717)
                        val loginViewModel = viewModel as LoginViewModel
                        val viewModelChanged = composer.h(loginViewModel)
                        var loginRef = composer.I()
                        val empty = androidx.compose.runtime.l.a
                        // The login reference is rebuilt only when h reports true for the view
                        // model or I() returns l.a; otherwise the reference read from the composer
                        // is reused.
                        if (viewModelChanged || loginRef == empty) {
                            val reference = unnamed.BoundMethodRef(
                                0, loginViewModel, LoginViewModel::class.java, "login",
                                "login()Lkotlinx/coroutines/flow/Flow;", 0, 24
                            )
                            composer.d0(reference)
                            loginRef = reference
                        }
                        composer.p(false)

                        composer.T(-1037654745)
                        val baseTracker = callback as utils.StatisticsReporter
                        val isTrackerChanged = composer.h(baseTracker)
                        var trackerAction = composer.I()
                        // Same caching rule as the login reference, keyed on the reporter instead.
                        if (isTrackerChanged || trackerAction == empty) {
                            trackerAction = androidx.room.coroutines.d(11, baseTracker)
                            composer.d0(trackerAction)
                        }
                        val eventTracker = trackerAction as Function0<*>
                        composer.p(false)

                        val loginFlow = loginRef as Function0<*>
                        composer.T(-1037657732)
                        var pageSetter = composer.I()
                        // Only the l.a check applies and pageState is never compared, so later
                        // passes keep the first IntStateUpdater.
                        if (pageSetter == empty) {
                            pageSetter = IntStateUpdater(pageState, 0)
                            composer.d0(pageSetter)
                        }
                        val onPageChange = pageSetter as Function1<*, *>
                        composer.p(false)

                        com.huawei.secure.android.common.ssl.util.c.e(
                            null, models, false, options as models.DialogOptions, onEvent,
                            eventTracker, loginFlow, onPageChange, composer,
                            12583296, 1
                        )
                    }
                    // Each T(...) call in this branch is paired with a later p(false) after its
                    // block, so adding or removing a block needs both calls.
                    composer.p(false)

                    composer.T(-1713285061)
                    val totalPages = (pagerState as compose.utils.PagingItems).itemCount()
                    // The banner is emitted only when the paging list reports at least one item
                    // and i() on the int state is positive; with itemCount 0 nothing is emitted
                    // here.
                    if (totalPages > 0 && pageState.i() > 0) {
                        val imageUrl = "https://cdn.example/images/banner.png"
                        com.meituan.android.common.locate.repo.request.a.d(imageUrl, composer, 6)
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
            1 -> {
                val composer = p1 as androidx.compose.runtime.p
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f)
                    val pages = valueState as LinkedHashMap<*, *>
                    val onPageEvent = onEvent
                    val onHandle = handler as Function1<*, *>
                    val transition = viewModel as androidx.compose.animation.w0
                    val animation = options as androidx.compose.animation.o
                    val onBack = callback as Function0<*>
                    // The gallery page receives the map, both animation values, the back callback
                    // and the two event functions, and the result goes to P.c together with the
                    // pager state and the modifier.
                    val pageContent = androidx.compose.runtime.internal.f.b(
                        -2124762094,
                        compose.gallery.GalleryPage(pages, transition, animation, onBack, onPageEvent, onHandle),
                        composer
                    )
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.c(
                        pagerState as androidx.compose.foundation.pager.d,
                        modifier, null, null, 0, 0.0f, null, null, false, null, null, pageContent, composer, 48, 8188
                    )
                }
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.p
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.b.w(
                        androidx.compose.ui.n.b, 0.0f, 12.0f, 0.0f, 0.0f, 13
                    )
                    // Slots are read differently here: viewModel holds the map, callback and
                    // handler hold the animation values, options holds a Function0 and valueState
                    // holds a String.
                    val pages = viewModel as LinkedHashMap<*, *>
                    val transition = callback as androidx.compose.animation.w0
                    val animation = handler as androidx.compose.animation.o
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.f(
                        modifier,
                        pagerState as androidx.compose.foundation.pager.d, valueState as String, pages,
                        options as Function0<*>, onEvent, transition, animation, composer, 6
                    )
                }
            }
        }
        return Unit
    }
}
