/*
 * Renders the photo-source chooser in two forms. Kind 0 lays out camera, album and cancel rows as
 * full-width clickable boxes split by faint dividers, and any other kind composes a dialog only
 * while visible is true. Both forms wrap the camera and album callbacks in remembered
 * ActionWrapper instances keyed on those callbacks, giving each wrapper a distinct kind number.
 * Dismissal uses a MutableStateAction over the same visible state.
 */
package compose.creation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.MutableStateAction
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b

/**
 * invoke ignores the scope, composer and flags it receives and simply composes Content.
 */
class BottomSheetContent(
    private val onCamera: () -> Unit,
    private val onGallery: () -> Unit,
    private val visible: MutableState<Boolean>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    /** As a lazy list's item (compose.personal.PersonalListContent): the item scope, the composer, its flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Content()

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Keyed on onCamera, so a new wrapper is built only when that callback changes;
                // wrapper kind 0 is the sheet's camera action.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                        .clickable(onClick = remember(onCamera) { ActionWrapper(onCamera, visible as androidx.compose.runtime.Z<*>, 0) }::invoke),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "拍摄",
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                // Black at 4% alpha gives a barely visible separator between rows.
                Divider(
                    color = Color.Black.copy(alpha = 0.04f)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                        .clickable(onClick = remember(onGallery) { ActionWrapper(onGallery, visible as androidx.compose.runtime.Z<*>, 1) }::invoke),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "从相册选择",
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                Divider(
                    color = Color.Black.copy(alpha = 0.04f)
                )
                // The unkeyed remember keeps the first MutableStateAction for as long as this row
                // stays in the composition, even if a different visible state is passed later.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                        .clickable(onClick = remember { MutableStateAction(12, visible) }),
                    contentAlignment = Alignment.Center
                ) {
                    // The 0.6 alpha dims the cancel label relative to the two action rows.
                    Text(
                        text = "取消",
                        modifier = Modifier.alpha(0.6f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            else -> {
                // The dialog is only composed while the shared state is set
                if (visible.value) {
                    val onDismiss = remember { MutableStateAction(26, visible) }
                    // The dialog wrappers use kinds 3 and 4 where the sheet rows use 0 and 1, so
                    // each form builds its own wrappers for the same callbacks.
                    val onFirst = remember(onCamera) { ActionWrapper(onCamera, visible as androidx.compose.runtime.Z<*>, 3) }
                    val onSecond = remember(onGallery) { ActionWrapper(onGallery, visible as androidx.compose.runtime.Z<*>, 4) }
                    b.b(onDismiss, onFirst, onSecond, androidx.compose.runtime.currentComposer(), 0)
                }
            }
        }
    }
}
