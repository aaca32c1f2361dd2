/*
 * Emits one fixed Text label in a row scope, such as a button's content slot.
 */
package compose.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CancelButtonContent() {
    Text("取消")
}
