// Stand-in for Compose's rememberComposableLambda (short name internal.f.b): one lambda object
// per place in the composition, its block replaced on each pass.
package androidx.compose.runtime.internal

import androidx.compose.runtime.p

object f {
    @JvmStatic fun b(key: Int, block: Any, composer: p): a {
        val old = composer.I()
        if (old is a && old.key == key) {
            old.update(block)
            return old
        }
        // Always tracked here, unlike Compose, which keeps the caller's flag.
        val lambda = a(key, block, true)
        composer.d0(lambda)
        return lambda
    }
}

/** rememberComposableLambda under its long name, for code written against the Compose API (on the composing composer). */
@Suppress("UNUSED_PARAMETER")
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): a = f.b(key, block, androidx.compose.runtime.currentComposer())
