/*
 * Picks one of seven composable content blocks, or a descriptor check, by caseIndex, and reads its
 * inputs from firstCapture and secondCapture. In cases 0 to 6 the first argument is cast to the
 * composer and the second to a change flag. Each of those cases then either takes the skip path or
 * emits its content, while the else branch compares both arguments with the captures and returns a
 * Boolean. Click callbacks are stored with composer.d0 and reused from composer.I() until an input
 * is reported changed or the value is empty. Every case casts the captures to its own types, so
 * the captures must match the chosen caseIndex.
 */
package unnamed

import androidx.compose.material3.P2
import androidx.compose.runtime.P0

import com.sankuai.analytics.lite.compose.PageTracking
import com.sankuai.alvevex.ActivityContent
import com.sankuai.alvevex.MainActivity
import com.sankuai.alvevex.PageInfo

import compose.Dimens
import compose.creation.CreationLambdas
import compose.creation.ViewModelAction
import compose.gallery.GalleryComponents
import compose.gallery.ItemClickAdapter
import compose.gallery.NoOpInteractionSource as TabInteractionSource
import compose.personal.PersonalTab
import compose.personal.TabLabel

import repositories.UserRepository

import viewmodels.PersonalState
import viewmodels.UploadViewModel

/**
 * Composable content blocks chosen by [caseIndex]; the last case compares two descriptors
 * with the captured ones instead of composing.
 */
class ComposeContentRenderer(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : (Any?, Any?) -> Any {

    /**
     * Tab-row form: sets caseIndex 6 with tabs as firstCapture and onSelect as secondCapture,
     * which case 6 iterates and calls back.
     */
    constructor(tabs: Array<PersonalTab>, onSelect: (PersonalTab) -> Unit) : this(6, tabs, onSelect) {
        val defaultTab = PersonalTab.PUBLIC_WORKS
    }

    /**
     * Needed because cached callbacks are cast to generic function types such as () -> Unit, which
     * cannot be checked at runtime after erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?): Any {
        val modifier = androidx.compose.ui.n.b
        // empty is compared by identity with the value from composer.I(); on a match, cases 0, 3,
        // 4 and 6 build a new callback and store it with composer.d0.
        val empty = androidx.compose.runtime.l.a
        // Any caseIndex outside 0..6, negatives included, falls to the else branch, which returns
        // a Boolean instead of Unit.
        when (caseIndex) {
            0 -> {
                val composer = o1 as androidx.compose.runtime.p
                // Skip rule used by cases 0 to 6: if the low two bits of o2 equal 2 and
                // composer.z() returns true, only composer.N() runs. For o2 = 6, 6 and 3 is 2, so
                // the outcome depends on z(); for o2 = 1 the block is always emitted.
                if (((o2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val buttonModifier = androidx.compose.foundation.layout.t0.o(modifier, 120f, 50f, 0.0f, 12)
                    composer.T(-72070478)
                    val scope = firstCapture as io.ktor.http.cio.a
                    val scopeChanged = composer.h(scope)
                    val repository = secondCapture as UserRepository
                    // The non-short-circuit or runs both composer.h checks every time, and the
                    // callback is rebuilt when either scope or repository is reported changed.
                    val invalid = scopeChanged or composer.h(repository)
                    var onClick = composer.I()
                    if (invalid || onClick === empty) {
                        onClick = ScopeRepositoryAction(scope, repository, 0)
                        // The new ScopeRepositoryAction is stored with composer.d0; on a later
                        // pass where neither input changed and composer.I() returns something
                        // other than empty, that value is used as is.
                        composer.d0(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    // Each T call in this file is followed by p(false) in the same branch, as here
                    // after T(-72070478); adding or moving steps must keep that pairing.
                    composer.p(false)
                    androidx.compose.material3.y0.a(clickAction, buttonModifier, false, null, null, null, null, null, null,
                        ComposableLambdas.buttonContent, composer, 805306416, 508)
                }
                return Unit
            }
            1 -> {
                val composer = o1 as androidx.compose.runtime.p
                if (((o2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // firstCapture becomes the PageInfo, and the tracked body is
                    // ActivityContent(0, MainActivity) wrapped by internal.f.b under key
                    // 1630017290; a non-String first capture or a non-MainActivity second capture
                    // fails at the cast.
                    PageTracking.trackedContent(
                        PageInfo(firstCapture as String),
                        androidx.compose.runtime.internal.f.b(
                            1630017290,
                            ActivityContent(0, secondCapture as MainActivity),
                            composer
                        ),
                        composer,
                        48
                    )
                }
                return Unit
            }
            2 -> {
                val composer = o1 as androidx.compose.runtime.p
                if (((o2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val verticalAlignment = androidx.compose.ui.b.k
                    val defaultArrangement = androidx.compose.foundation.layout.k.a
                    val spacing = Dimens.spacing
                    val horizontalAlignment = androidx.compose.ui.b.n
                    val rowPolicy = androidx.compose.foundation.layout.o0.b(
                        androidx.compose.foundation.layout.g(
                            spacing,
                            true,
                            androidx.compose.foundation.layout.j(horizontalAlignment, 0)
                        ),
                        verticalAlignment,
                        composer,
                        54
                    )
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = androidx.compose.ui.a.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    composer.X()
                    // composer.O chooses between composer.l(nodeFactory) and composer.g0(). The
                    // d.W calls then apply the row policy, the locals from composer.m() and the
                    // materialized modifier, in that order, through the j.f, j.e and j.d setters.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, rowPolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, locals, androidx.compose.ui.node.j.e)
                    val setHash = androidx.compose.ui.node.j.g
                    // applyCompositeKeyHash runs when composer.O is true or composer.I() returns
                    // something other than hash, so an unchanged hash on a later pass skips it.
                    if (composer.O || composer.I() != hash) {
                        SharedUtils.applyCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
                    (firstCapture as androidx.compose.runtime.internal.a).invoke(composer, 0)
                    composer.T(1317808589)
                    // secondCapture may be null and is then skipped; firstCapture is required and
                    // always runs first, and both are called with changed flag 0.
                    val trailing = secondCapture as androidx.compose.runtime.internal.a?
                    if (trailing != null) {
                        trailing.invoke(composer, 0)
                    }
                    composer.p(false)
                    // p(true) follows the X() call made before node setup; in this file each X
                    // call is paired this way.
                    composer.p(true)
                }
                return Unit
            }
            3 -> {
                val composer = o1 as androidx.compose.runtime.p
                if (((o2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else if (((secondCapture as androidx.compose.runtime.Z<*>).value as Number).toInt() > 0) {
                    composer.T(517574236)
                    val viewModel = firstCapture as UploadViewModel
                    val changed = composer.h(viewModel)
                    var onClick = composer.I()
                    if (changed || onClick === empty) {
                        onClick = ViewModelAction(viewModel, 0)
                        composer.d0(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.p(false)
                    androidx.compose.material3.y0.e(clickAction, null, false, null, CreationLambdas.buttonContent,
                        composer, 196608, 30)
                }
                return Unit
            }
            4 -> {
                val composer = o1 as androidx.compose.runtime.p
                if (((o2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val itemsState: P0<*> = secondCapture as androidx.compose.runtime.Z<*>
                    // An empty list emits nothing, so GalleryComponents.itemList only sees at
                    // least one item; unlike cases 0 and 3, the callback is checked with
                    // composer.f.
                    if (!(itemsState.value as List<*>).isEmpty()) {
                        val listModifier = androidx.compose.foundation.layout.t0.e(modifier, 1.0f)
                        val items = itemsState.value as List<*>
                        composer.T(-1865487650)
                        val onItemClick = firstCapture as Function2<*, *, *>
                        val changed = composer.f(onItemClick)
                        var callback = composer.I()
                        if (changed || callback === empty) {
                            callback = ItemClickAdapter(onItemClick, 0)
                            composer.d0(callback)
                        }
                        val itemCallback = callback as Function2<*, *, *>
                        composer.p(false)
                        GalleryComponents.itemList(listModifier, items, itemCallback, composer, 6)
                    }
                }
                return Unit
            }
            5 -> {
                val composer = o1 as androidx.compose.runtime.p
                if (((o2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val state: P0<*> = secondCapture as androidx.compose.runtime.Z<*>
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.a(
                        (state.value as PersonalState).userInfo,
                        (state.value as PersonalState).isFollowing,
                        firstCapture as Function1<*, *>,
                        composer,
                        384
                    )
                }
                return Unit
            }
            6 -> {
                val composer = o1 as androidx.compose.runtime.p
                if (((o2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    for (tab in firstCapture as Array<PersonalTab>) {
                        val selected: Boolean
                        // selected depends only on whether tab is PUBLIC_WORKS: in an array of
                        // PUBLIC_WORKS and one other tab, the first is selected and the second is
                        // not.
                        if (PersonalTab.PUBLIC_WORKS == tab) {
                            selected = true
                        } else {
                            selected = false
                        }
                        // The color passed to F0.a is built from 4285595645L when selected and is
                        // A.d_3 otherwise; the returned state goes to TabLabel together with
                        // selected.
                        val color: P0<*> = androidx.compose.animation.F0.a(
                            if (selected) androidx.compose.ui.graphics.K.e(4285595645L)
                            else androidx.compose.ui.graphics.A.d_3,
                            null, composer, 0, 14
                        )
                        composer.T(1168696260)
                        val onSelect = secondCapture as Function1<*, *>
                        // The callback is keyed on both onSelect and the current tab, so each
                        // iteration checks its own pair and rebuilds SwitchedFunction0 only when
                        // that pair changed or nothing is stored.
                        val changed = composer.f(onSelect) or composer.f(tab)
                        var onClick = composer.I()
                        if (changed || onClick === empty) {
                            // 16 selects the SwitchedFunction0 variant that passes tab to onSelect.
                            onClick = SwitchedFunction0(16, onSelect, tab)
                            composer.d0(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.p(false)
                        P2.b(
                            selected, clickAction, null, false,
                            androidx.compose.runtime.internal.f.b(-1153377480, TabLabel(tab, selected, color), composer),
                            0L, 0L, TabInteractionSource(), composer, 24576, 236
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Descriptor check: returns true only when o1 equals firstCapture and o2 equals
                // secondCapture; a mismatch in either gives false, and an argument of the wrong
                // type fails at the cast.
                val first = o1 as kotlin.reflect.jvm.internal.impl.descriptors.k
                val second = o2 as kotlin.reflect.jvm.internal.impl.descriptors.k
                return first == (firstCapture as kotlin.reflect.jvm.internal.impl.descriptors.b) &&
                    second == (secondCapture as kotlin.reflect.jvm.internal.impl.descriptors.b)
            }
        }
    }
}
