/*
 * Renders one cell of a lazy staggered grid. For the given index it reads the workflow from items
 * and looks up its position in allItems. It then remembers three callbacks, each rebuilt only when
 * its inputs change, and passes them with the modifier, config and onClick to the item composable.
 * Replace groups keep slot positions stable, and each start must be matched by its end.
 */
package compose.workflow

import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import models.UserInfo
import models.Workflow
import utils.StatisticsReporter
import viewmodels.HistoryViewModel

class StaggeredGridItemContent(
    private val items: List<Workflow>,
    private val allItems: List<Workflow>,
    private val viewModel: HistoryViewModel,
    private val config: UserInfo?,
    private val onClick: (Long) -> Unit,
    private val onFilter: (Long) -> Unit,
    private val tracker: StatisticsReporter
) : Lambda<Unit>(4),
    Function4<LazyStaggeredGridItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyStaggeredGridItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not settled whether scope changed, the composer decides: 4 means
        // changed and 2 means unchanged; index uses 32 and 16 the same way.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs the masked dirty value to equal 146, that is bit 0 clear and bits 1, 4
        // and 7 set; unchanged scope and index supply 2 and 16, so 128 must come from the incoming
        // changed value.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val user = items[index]
            composer.startReplaceGroup(1608699677)
            // indexOf gives -1 when the workflow is absent from allItems, and that -1 then flows
            // into both click handlers as the position.
            val position = allItems.indexOf(user)
            val modifier = androidx.compose.foundation.layout.b.s(t0.d(Modifier, 1.0f), 3f)
            composer.startReplaceGroup(190450695)
            val anyChanged = composer.changedInstance(viewModel)
            var str = composer.rememberedValue()
            // The function reference is rebuilt only when a different viewModel instance arrives,
            // so the same callback object survives recompositions.
            if (anyChanged || str === Composer.Empty) {
                str = viewModel::login
                composer.updateRememberedValue(str)
            }
            val active = str as KFunction<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(190452956)
            // The handler is rebuilt when onFilter, tracker or position changes, so an item that
            // moves reports its new position.
            val changed1 = composer.changed(onFilter) or composer.changedInstance(tracker) or composer.changed(position)
            var lambda1 = composer.rememberedValue()
            if (changed1 || lambda1 === Composer.Empty) {
                lambda1 = ItemClickHandler(onFilter, tracker, position)
                composer.updateRememberedValue(lambda1)
            }
            val action = lambda1 as (Workflow) -> Unit
            composer.endReplaceGroup()
            val action2 = active as () -> Any?
            composer.startReplaceGroup(190465957)
            val changed2 = composer.changedInstance(tracker) or composer.changed(position) or composer.changedInstance(user)
            var aLambda = composer.rememberedValue()
            if (changed2 || aLambda === Composer.Empty) {
                // Mode 0 selects the reporting branch, which sends an event with the position and
                // this workflow's id.
                aLambda = TypeArgumentLambda(position, 0, tracker, user)
                composer.updateRememberedValue(aLambda)
            }
            val action3 = aLambda as () -> Any
            composer.endReplaceGroup()
            com.meituan.android.common.locate.provider.f.c(
                modifier,
                user,
                config,
                position,
                onClick,
                action,
                action2,
                action3,
                composer,
                6
            )
            // This closes the outer group opened before the position lookup and keeps the slot
            // table balanced.
            composer.endReplaceGroup()
        }
    }
}
