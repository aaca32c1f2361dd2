/*
 * Packs many unrelated one-argument operations into one Function1 whose behavior is fixed by
 * caseId. Each case casts primary, secondary and tertiary to the types it needs, so a wrong
 * combination fails with ClassCastException only when invoked. Some cases return Unit, some return
 * a new value and some return what a delegate returns. The cases cover gallery navigation,
 * swapping and routing coil3 image states, page-view reporting, focus and keyboard handling, lazy
 * list and staggered grid content, recording a chosen Workflow, measuring layout size and calls
 * into Compottie expression operations.
 */
package unnamed

import compose.PagingFooterLambda
import compose.gallery.GalleryPrimaryLambdas
import compose.gallery.GalleryTab
import compose.utils.ItemProvider
import io.github.alexzhirkevich.compottie.internal.animation.Z0
import models.Workflow
import utils.StatisticsReporter

class MultiCaseLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val caseId: Int
) : (Any?) -> Any? {
    // The two callbacks arrive in reverse order compared to the primary constructor.
    constructor(primary: Any?, tertiary: Function1<*, *>?, secondary: Function1<*, *>?, caseId: Int) :
        this(primary, secondary as Any?, tertiary as Any?, caseId)

    /**
     * The first argument becomes tertiary, the second primary and the third secondary, and caseId
     * is always 2, the state-routing case.
     */
    constructor(tertiary: Function1<*, *>?, primary: Function1<*, *>?, secondary: Function1<*, *>?) :
        this(primary as Any?, secondary as Any?, tertiary as Any?, 2)

    override fun invoke(it: Any?): Any? = when (caseId) {
        // The incoming tab is only cast; tertiary always receives GalleryTab.FOLLOW whatever tab
        // was passed.
        0 -> {
            it as GalleryTab
            androidx.navigation.A.p(primary as androidx.navigation.A, IndexRoute)
            navigateTo(secondary as androidx.navigation.A, PostOwner.Gallery)
            (tertiary as (GalleryTab) -> Unit).invoke(GalleryTab.FOLLOW)
            Unit
        }
        1 -> {
            // Swaps in the configured painter for loading and error states.
            var state = it as coil3.compose.h
            // The state is returned unchanged when the matching painter is null or the state is of
            // another type.
            if (state is coil3.compose.f) {
                val painter = primary as androidx.compose.ui.graphics.painter.b?
                if (painter != null) {
                    state = coil3.compose.f(painter)
                }
            } else if (state is coil3.compose.e) {
                val result = state.b
                // A state of type e keeps its result b and takes secondary when result.c is a
                // coil3.request.m, otherwise tertiary.
                if (result.c is coil3.request.m) {
                    val painter = secondary as androidx.compose.ui.graphics.painter.b?
                    if (painter != null) {
                        state = coil3.compose.e(painter, result)
                    }
                } else {
                    val painter = tertiary as androidx.compose.ui.graphics.painter.b?
                    if (painter != null) {
                        state = coil3.compose.e(painter, result)
                    }
                }
            }
            state
        }
        2 -> {
            val result = it as coil3.compose.h
            // Type f goes to tertiary, g to primary and e to secondary. Type d is ignored, and any
            // other type throws androidx.fragment.app.E(0). A null callback is skipped.
            if (result is coil3.compose.f) {
                (tertiary as ((coil3.compose.h) -> Unit)?)?.invoke(result)
            } else if (result is coil3.compose.g) {
                (primary as ((coil3.compose.h) -> Unit)?)?.invoke(result)
            } else if (result is coil3.compose.e) {
                (secondary as ((coil3.compose.h) -> Unit)?)?.invoke(result)
            } else if (result !is coil3.compose.d) {
                throw androidx.fragment.app.E(0)
            }
            Unit
        }
        3 -> {
            it as androidx.compose.runtime.I
            val eventType = com.sankuai.analytics.lite.data.EventType.PAGE_VIEW
            val params = tertiary as androidx.compose.runtime.Z<*>
            // The map is read from the state at this moment, and null is passed through when it
            // holds none.
            val value = params.value as Map<String, Any?>?
            val pageName = secondary as String
            val reporter = primary as StatisticsReporter
            reporter.report(eventType, null, value, pageName)
            // The DisposeCallback built from the same reporter, page name and state is this case's
            // return value.
            DisposeCallback(reporter, pageName, params, 5)
        }
        4 -> {
            (it as androidx.compose.ui.geometry.c)
            // Nothing happens unless tertiary holds true. The keyboard call is skipped when
            // secondary is null.
            if ((tertiary as androidx.compose.runtime.Z<*>).value as Boolean) {
                ((primary as androidx.compose.ui.focus.g) as androidx.compose.ui.focus.i).a(8, false, true)
                val keyboard = secondary as androidx.compose.ui.platform.P0?
                if (keyboard != null) {
                    (keyboard as androidx.compose.ui.platform.n0).a()
                }
            }
            Unit
        }
        5 -> {
            val scope = it as androidx.compose.foundation.lazy.staggeredgrid.d
            // d.o runs before d.p, so the content from GalleryPrimaryLambdas is added ahead of the
            // items.
            androidx.compose.foundation.lazy.staggeredgrid.d.o(scope, GalleryPrimaryLambdas.primaryLambda)
            val items = primary as List<*>
            val size = items.size
            val itemKey = androidx.room.s(8)
            // ListItemContent receives tertiary before secondary, in the reverse of the fields'
            // order. Mode 1 is for a List, while case 6 uses mode 2 with an ItemProvider.
            val content = ListItemContent(items, tertiary as Function1<*, *>, secondary as Function1<*, *>, 1)
            androidx.compose.foundation.lazy.staggeredgrid.d.p(
                scope,
                size,
                itemKey,
                androidx.compose.runtime.internal.a(-1736000537, content, true),
                12
            )
            Unit
        }
        6 -> {
            val scope = it as androidx.compose.foundation.lazy.h
            val provider = primary as ItemProvider
            // The item count is read once, when this case runs, not each time an item is drawn.
            val count = provider.itemCount()
            val itemKey = androidx.room.s(8)
            val content = ListItemContent(provider, tertiary as Function1<*, *>, secondary as Function1<*, *>, 2)
            androidx.compose.foundation.lazy.h.p(
                scope,
                count,
                itemKey,
                androidx.compose.runtime.internal.a(928334832, content, true),
                4
            )
            // The footer is added through h.o after the items and shares the same provider.
            val footer = PagingFooterLambda(provider, 2)
            androidx.compose.foundation.lazy.h.o(
                scope,
                androidx.compose.runtime.internal.a(1201195559, footer, true)
            )
            Unit
        }
        7 -> {
            val workflow = it as Workflow
            (secondary as androidx.compose.runtime.Z<Any?>).value = workflow
            (tertiary as androidx.compose.runtime.Z<Any?>).value = true
            (primary as () -> Unit).invoke()
            Unit
        }
        8 -> {
            val coordinates = it as androidx.compose.ui.layout.x
            // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
            val height = (coordinates.q() and 0xffffffffL).toInt()
            // Only the height is converted through primary's N and wrapped in ui.unit.e; the width
            // is stored as the raw integer.
            val heightDp = (primary as androidx.compose.ui.unit.b).N(height)
            (secondary as androidx.compose.runtime.Z<Any?>).value = androidx.compose.ui.unit.e(heightDp)
            val width = (coordinates.q() shr 32).toInt()
            (tertiary as androidx.compose.runtime.Z<Any?>).value = width
            Unit
        }
        9 -> {
            val context = it as io.github.alexzhirkevich.compottie.internal.animation.expressions.a
            (primary as io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.keywords.b)
                .c(secondary as Z0, context, tertiary as io.github.alexzhirkevich.compottie.internal.e)
        }
        10 -> {
            val context = it as io.github.alexzhirkevich.compottie.internal.animation.expressions.a
            (primary as io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.keywords.d).c
                .b(secondary as Z0, context, tertiary as io.github.alexzhirkevich.compottie.internal.e)
        }
        11 -> {
            val state = it as io.github.alexzhirkevich.compottie.internal.e
            (primary as io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.random.b)
                .c(
                    secondary as Z0,
                    tertiary as io.github.alexzhirkevich.compottie.internal.animation.expressions.a,
                    state
                )
        }
        else -> {
            // The else case also catches any caseId above 12 and any negative one, all treated as
            // a random.d call.
            val state = it as io.github.alexzhirkevich.compottie.internal.e
            (primary as io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.random.d)
                .c(
                    secondary as Z0,
                    tertiary as io.github.alexzhirkevich.compottie.internal.animation.expressions.a,
                    state
                )
        }
    }
}
