package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Z
import androidx.compose.runtime.p
import viewmodels.UploadViewModel

/**
 * The creation list's slots that ListContent names and no file holds, written from its one call
 * (kind 3, the scaffold's top bar): the workflow's name.
 */
class UploadListSlots(
    @JvmField val items: List<*>,
    @JvmField val state: Z<*>,
    @JvmField val viewModel: UploadViewModel,
    @JvmField val kind: Int,
) : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        // Only the low two bits of changed are tested here, together with composer.z().
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
        } else {
            // The workflow name is read on each run, so the text follows whichever workflow the
            // view model holds.
            Text(viewModel.workflow.name)
        }
    }
}
