/*
 * Holds three reusable composable lambdas for the message screen: two small text labels for button
 * slots and a full-width loading row. MessageListContent shows the loading row at the end of the
 * list while more items are loading.
 */
package compose.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object FollowButtons {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "去开启",
            style = TextStyle(
                color = androidx.compose.ui.graphics.A.b_3,
                fontSize = 10.sp
            )
        )
    }

    // Loading indicator shown as the last item of the list
    @JvmField
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Box fills the row's full width, and its centre alignment keeps the spinner
            // horizontally centred, with 16 dp of padding around it.
            CircularProgressIndicator()
        }
    }

    /**
     * This is the same kind of button-slot lambda as buttonContent, with a slightly larger 11 sp
     * label and a set font weight.
     */
    @JvmField
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "回关",
            style = TextStyle(
                fontSize = 11.sp,
                fontWeight = androidx.compose.ui.text.font.n.g
            )
        )
    }
}
