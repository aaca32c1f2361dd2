package compose.adaptive

import androidx.compose.runtime.p
import compose.creation.CreationBackground

/** Restarts a composable that takes only its content (kind 1: CreationBackground). */
class ContentRestartLambda(
    private val content: androidx.compose.runtime.internal.a, private val changed: Int, private val kind: Int,
) : (p, Int) -> Unit {
    override fun invoke(composer: p, force: Int) = CreationBackground(content, composer, androidx.compose.runtime.d.a0(changed or 1))
}
