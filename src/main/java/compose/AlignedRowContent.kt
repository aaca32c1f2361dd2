/*
 * Places a composable inside a ColumnScope, with kind choosing padding, weighting or no wrapper,
 * so one class can supply differently laid out children to the same column. Content must be called
 * with a ColumnScope receiver, because align and weight exist only there.
 */
package compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AlignedRowContent(
    private val content: @Composable () -> Unit,
    private val kind: Int
) {
    // kind picks the wrapper placed around the content
    @Composable
    fun ColumnScope.Content() {
        when (kind) {
            0 -> Box(
                modifier = Modifier
                    .padding(ContentPaddings.firstItem)
                    .align(Alignment.CenterHorizontally)
            ) {
                content()
            }
            1 -> Box(
                modifier = Modifier
                    .padding(ContentPaddings.secondItem)
                    .align(Alignment.CenterHorizontally)
            ) {
                content()
            }
            // weight(1f, fill = false) lets this box grow into the column's leftover height,
            // shared with other weighted children, but never forces it taller than its content.
            2 -> Box(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(ContentPaddings.weightedItem)
                    .align(Alignment.CenterHorizontally)
            ) {
                content()
            }
            else -> content()
        }
    }
}
