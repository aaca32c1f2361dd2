package compose

import compose.creation.ButtonContentLambda

/**
 * The labels of PlayerControlLambda's two dialog buttons, which the first commit names and holds
 * nowhere: the first (kind 0) confirms, the second (kind 1) cancels, with the creation form's own
 * agree and cancel labels.
 */
object FirstButtonContents {
    /**
     * Confirm label, kind 0 of PlayerControlLambda's dialog.
     */
    @JvmField val content = androidx.compose.runtime.internal.a(-1979996446, ButtonContentLambda.agreeLabel, false)
}

object SecondButtonContents {
    /**
     * Cancel label, kind 1 of the same dialog.
     */
    @JvmField val content = androidx.compose.runtime.internal.a(-1119598832, ButtonContentLambda.cancelLabel, false)
}
