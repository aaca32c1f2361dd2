/*
 * Two buttons for creating a new work: one with a text label and one that shows only an icon. Both
 * take a click callback, a busy flag and a content colour. The flag only changes what is drawn,
 * and onClick is passed to Button in every state.
 */
package compose.topic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun CreateWorkButton(
        onClick: () -> Unit,
        isEnabled: Boolean,
        primaryTextColor: Color
) {
    Button(
        onClick = onClick
    ) {
        Text(
            text = "创建新作品",
            color = primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // When the flag is true, an 8dp spacer and a 14dp spinner follow the label, so the button
        // grows 22dp wider.
        if (isEnabled) {
            Spacer(modifier = Modifier.width(8.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = primaryTextColor,
                strokeWidth = 2.dp
            )
        }
    }
}

@Composable
internal fun CreateWorkIconButton(
        onClick: () -> Unit,
        isEnabled: Boolean,
        primaryTextColor: Color
) {
    Button(
        onClick = onClick
    ) {
        // Here the spinner takes the place of the add icon instead of following it, so this button
        // always has exactly one child.
        if (isEnabled) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = primaryTextColor,
                strokeWidth = 2.dp
            )
        } else {
            // contentDescription is null, so accessibility services get no label for this icon.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                tint = primaryTextColor
            )
        }
    }
}
