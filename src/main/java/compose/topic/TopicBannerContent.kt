/*
 * Draws the banner's topic icon button with 11dp of start padding, and the button fires onClick.
 * It has the same shape as TopAppBarContent, but it uses icon variant 0 and takes no row scope.
 */
package compose.topic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t0
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import repositories.TopicDetailDTO as TopicDetail

class TopicBannerContent(
    val onClick: () -> Unit,
    val height: Float,
    val topic: TopicDetail?,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.padding(start = 11.dp)
        ) {
            // topic can be null while the detail is loading, and it is passed to the icon content
            // as it is.
            IconButton(
                onClick = onClick,
                modifier = t0.l(Modifier, height),
                content = TopicIconContent(height, 0, topic)
            )
        }
    }
}
