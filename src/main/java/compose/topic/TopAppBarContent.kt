/*
 * Draws the app bar's action as a box with 15dp of end padding. The box holds an icon button that
 * fires onClick. The button's modifier is built from height, and its content is TopicIconContent
 * with variant 1 and the current topic.
 */
package compose.topic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t0
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.g
import androidx.compose.ui.unit.dp
import repositories.TopicDetailDTO as TopicDetail

/**
 * Actions content for a TopAppBar.
 */
class TopAppBarContent(
    val onClick: () -> Unit,
    val height: Float,
    val topic: TopicDetail?,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The end padding keeps the button 15dp from the trailing edge of the bar.
        Box(
            modifier = g.a(Modifier.padding(end = 15.dp), 0f)
        ) {
            // Variant 1 sets this icon apart from the banner's variant 0 in TopicBannerContent.
            // topic can still be null here before the detail loads.
            IconButton(
                onClick = onClick,
                modifier = t0.l(Modifier, height),
                content = TopicIconContent(height, 1, topic)
            )
        }
    }

}
