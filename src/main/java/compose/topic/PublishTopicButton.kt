/*
 * Draws the publish-to-topic button with a fixed label colour and an optional trailing spinner.
 * The click callback is forwarded unchanged.
 */
package compose.topic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun PublishTopicButton(
        onClick: () -> Unit,
        showIcon: Boolean
) {
    Button(
        onClick = onClick
    ) {
        Text(
            text = "发布至话题",
            color = Color(0xFF2B2B2B),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // When showIcon is true, an 8dp spacer and a 14dp spinner are added after the text, 22dp
        // in all. The spinner uses the same fixed colour as the label, not a theme colour.
        if (showIcon) {
            Spacer(modifier = Modifier.width(8.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = Color(0xFF2B2B2B),
                strokeWidth = 2.dp
            )
        }
    }
}
