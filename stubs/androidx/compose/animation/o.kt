// Stand-in for Compose's AnimatedContentScope (short name o): the receiver of a nav host's
// destination content. Changes show without animation here.
package androidx.compose.animation

interface AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope

interface o : AnimatedContentScope {
    companion object : o
}
