/*
 * Picks one of several presentations of text by kind: a small primary-colored label, a padded line
 * of text, that same line inside a card with a fixed container color and bottom spacing, or a call
 * to f.f with a padded modifier. Only the last branch reads receiver, and the card branch reuses
 * kind 1 for its inner text.
 */
package compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t0
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.meituan.multiprocess.f

class ThemedContent(
    private val text: String?,
    private val kind: Int
) {
    // receiver is the button row, the card column, the animated visibility scope
    // or the scaffold's inner padding, depending on kind
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            // Kind 0 requires non-null text, since the assertion throws otherwise, whereas kind 1
            // shows an empty string for null.
            0 -> Text(
                text = text!!,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                style = MaterialTheme.typography.labelSmall
            )
            1 -> Text(
                text = text ?: "",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(A.d_3.toULong()),
                fontSize = 14.sp
            )
            2 -> Card(
                modifier = Modifier.padding(bottom = 80.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF333333))
            ) {
                // The card's column scope is passed as receiver, which kind 1 ignores.
                ThemedContent(text, 1)(this)
            }
            else -> {
                // The cast throws unless the caller passes PaddingValues, so this branch needs the
                // scaffold's inner padding.
                val innerPadding = receiver as PaddingValues
                val modifier = t0.d(Modifier, 1f).padding(innerPadding)
                f.f(text, null, 0L, modifier)
            }
        }
    }
}
