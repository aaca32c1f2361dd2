package compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The paddings AlignedRowContent puts around its items (nothing in the first commit gives their values: plain 16 dp sides, 8 dp above and below). */
object ContentPaddings {
    /**
     * The three values are equal but kept as separate fields, so one item's padding can change
     * without touching the others.
     */
    val firstItem = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    val secondItem = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    val weightedItem = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
}
