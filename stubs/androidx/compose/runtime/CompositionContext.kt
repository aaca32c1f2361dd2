// Stand-in for Compose's rememberCompositionContext under its long name: the composer composing
// here stands for the parent context a sub-composition (a dialog's) is made under.
package androidx.compose.runtime

/**
 * Gives the composer itself; Compose builds a child CompositionContext.
 */
fun rememberCompositionContext(): Any = currentComposer()
