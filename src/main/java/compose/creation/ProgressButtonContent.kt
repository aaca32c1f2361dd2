/*
 * Draws a button's label. While messageState holds null it shows only the title. Once a message is
 * set it shows that message in the same color, then an 8 dp gap and a progress indicator. Reading
 * messageState.value during composition makes this recompose whenever the state changes.
 */
package compose.creation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ProgressButtonContent(
    private val title: String, private val color: Color, private val messageState: MutableState<String?>
) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (messageState.value == null) {
            Text(title, color = color)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val message = messageState.value
                val msg = message ?: "正在创建任务"
                Text(msg, color = color)
                Spacer(Modifier.width(8.dp))
                CircularProgressIndicator(color = color)
            }
        }
    }
}
