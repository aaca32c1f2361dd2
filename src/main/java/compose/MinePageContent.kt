/*
 * Builds the body of a slot that receives inner padding. It passes the painter for resource c.V to
 * androidx.compose.foundation.p.c with a full-size modifier, then adds a layer whose colour alpha
 * follows the alpha state. It merges insets with innerPadding into one padding value and hands
 * that, the current uiState and a set of callbacks to org.koin.core.instance.c.h. Callbacks that
 * call into viewModel sit in composer slots and are rebuilt only when viewModel changes. The Task
 * setter is built once.
 */
package compose

import androidx.compose.material3.r2
import compose.common.PagerScrollState
import kotlin.reflect.KFunction
import models.Task
import repositories.GalleryWork
import viewmodels.MineUiState as ItemEvent
import viewmodels.MineViewModel

class MinePageContent(val insets: androidx.compose.foundation.layout.j0, val viewModel: MineViewModel, val navigator: PagerScrollState, val items: List<Any?>, val eventSink: io.ktor.http.cio.a, val errorState: androidx.compose.runtime.Z<Any?>, val onRetry: () -> Unit, val visibleState: androidx.compose.runtime.Z<Any?>, val enterTransition: androidx.compose.animation.w0, val animationSpec: androidx.compose.animation.o, val onValueChange: (Any?) -> Unit, val onClick: () -> Unit, val onTextChange: (Boolean) -> Unit, val onDismiss: () -> Unit, val onConfirm: () -> Unit, val snackbarState: r2, val onSelect: (GalleryWork) -> Unit, val onNext: () -> Unit, val alpha: androidx.compose.runtime.P0<Number>, val uiState: androidx.compose.runtime.Z<Any?>, val contentTransition: androidx.compose.animation.w0, val selectedState: androidx.compose.runtime.Z<Any?>) : (androidx.compose.foundation.layout.j0, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(innerPadding: androidx.compose.foundation.layout.j0, composer: androidx.compose.runtime.p, changed: Int) {
        // Adds 4 when composer.f(innerPadding) is true and 2 otherwise, but only if the bits
        // selected by 6 are clear in changed, then keeps the bits of 0x13. Example: changed 0 with
        // f false gives 2, so the body runs; changed 18 stays 18, and N() is called if
        // composer.z() is true.
        val px = (if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed) and 0x13
        if (px == 18 && composer.z()) composer.N()
        else {
            val resource = alvevex.composeapp.generated.resources.c.V.value as org.jetbrains.compose.resources.f
            androidx.compose.foundation.p.c(org.jetbrains.compose.resources.o.c(resource, composer), null, androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f), androidx.compose.ui.b.b, androidx.compose.ui.layout.p.c, 0.0f, null, composer, 28080, 96)
            // Dark overlay whose opacity follows the alpha state.
            val brush = androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.K.e(4279900698L), alpha.value.toFloat())
            androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.p.f(androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f), brush, androidx.compose.ui.graphics.K.a_3))
            val density = composer.k(androidx.compose.ui.platform.m0.l) as androidx.compose.ui.unit.k
            val sysBarLeft = androidx.compose.foundation.layout.b.i(insets, density)
            val density2 = composer.k(androidx.compose.ui.platform.m0.l) as androidx.compose.ui.unit.k
            // cardWidth sums b.i for insets and for innerPadding, each taking the density read
            // from m0.l; cardHeight below sums b.h the same way.
            val cardWidth = sysBarLeft + androidx.compose.foundation.layout.b.i(innerPadding, density2)
            val density3 = composer.k(androidx.compose.ui.platform.m0.l) as androidx.compose.ui.unit.k
            val sysBarTop = androidx.compose.foundation.layout.b.h(insets, density3)
            val density4 = composer.k(androidx.compose.ui.platform.m0.l) as androidx.compose.ui.unit.k
            val cardHeight = sysBarTop + androidx.compose.foundation.layout.b.h(innerPadding, density4)
            val pPaddingValues = innerPadding.a()
            val sysBarRight = insets.d()
            val density5 = sysBarRight + innerPadding.d()
            // The first three arguments add the insets value to the innerPadding value, while the
            // fourth comes from innerPadding.a() alone, so insets never shift that side.
            val paddingValues = androidx.compose.foundation.layout.k0(cardWidth, density5, cardHeight, pPaddingValues)
            // A null uiState value is allowed and is passed on as a null event.
            val event = uiState.value as ItemEvent?
            val currentAlpha = alpha.value.toFloat()
            composer.T(-496693688)
            val viewModelChanged = composer.h(viewModel)
            var login = composer.I()
            // When composer.h reports a change for viewModel or composer.I() returns l.a, a new
            // reference is made and handed to composer.d0; otherwise the value from composer.I()
            // is used as is.
            if (viewModelChanged || login === androidx.compose.runtime.l.a) {
                val functionReferenceImpl = BoundInvoker(0, viewModel, MineViewModel::class.java, "login", "login()Lkotlinx/coroutines/flow/Flow;", 8, 0)
                composer.d0(functionReferenceImpl)
                login = functionReferenceImpl
            }
            @Suppress("UNCHECKED_CAST")
            val localViewModel = login as () -> Any?
            composer.p(false)
            composer.T(-496692047)
            val viewModelChanged2 = composer.h(viewModel)
            var likeWorkFun = composer.I()
            if (viewModelChanged2 || likeWorkFun === androidx.compose.runtime.l.a) {
                // Arity 3 matches toggleLikeWork's String, Boolean and Continuation parameters,
                // which is why the result is cast to a three-argument function below.
                val functionReferenceImpl2 = androidx.room.paging.h(3, viewModel, MineViewModel::class.java, "toggleLikeWork", "toggleLikeWork-0E7RQCE(Ljava/lang/String;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1)
                composer.d0(functionReferenceImpl2)
                likeWorkFun = functionReferenceImpl2
            }
            val likeWorkFun3 = likeWorkFun as KFunction<*>
            composer.p(false)
            // Unlike the other callbacks, this one is built anew on every call and is not kept in
            // a slot.
            val contentWithClick = ContentBlockLambda(0, contentTransition, animationSpec)
            @Suppress("UNCHECKED_CAST")
            val likeWorkCallback = likeWorkFun3 as (Any?, Any?, Any?) -> Any?
            composer.T(-496676452)
            val viewModelChanged3 = composer.h(viewModel)
            var switchAppearanceFun2 = composer.I()
            if (viewModelChanged3 || switchAppearanceFun2 === androidx.compose.runtime.l.a) {
                switchAppearanceFun2 = unnamed.SwitchFunction1(4, viewModel)
                composer.d0(switchAppearanceFun2)
            }
            @Suppress("UNCHECKED_CAST")
            val switchAppearanceFun3 = switchAppearanceFun2 as (Boolean) -> Unit
            composer.p(false)
            composer.T(-496668393)
            var state = composer.I()
            // Only the l.a check applies here, so the setter built on first use keeps its
            // selectedState; StateSetter variant 8 writes the received Task into that state.
            if (state === androidx.compose.runtime.l.a) {
                state = StateSetter(8, selectedState)
                composer.d0(state)
            }
            @Suppress("UNCHECKED_CAST")
            val state2 = state as (Task) -> Unit
            composer.p(false)
            // Arguments are positional, so their order must match c.h's parameter list, including
            // the flag value after the composer.
            org.koin.core.instance.c.h(navigator, contentWithClick, items, eventSink, paddingValues, errorState, event, onRetry, currentAlpha, visibleState, localViewModel, likeWorkCallback, enterTransition, animationSpec, onValueChange, onClick, onTextChange, onDismiss, onConfirm, switchAppearanceFun3, snackbarState, onSelect, state2, onNext, composer, 805502976)
        }
    }
}
