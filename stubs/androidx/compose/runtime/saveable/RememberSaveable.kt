// Compose's rememberSaveable under its long name: the stand-in keeps no state across activity
// re-creation, so it remembers as remember does.
package androidx.compose.runtime.saveable

fun <T> rememberSaveable(vararg inputs: Any?, init: () -> T): T = androidx.compose.runtime.remember(*inputs, calculation = init)

/** rememberSaveable with a Saver: nothing is saved here, so the saver goes unused. */
fun <T> rememberSaveable(vararg inputs: Any?, saver: Any?, init: () -> T): T = androidx.compose.runtime.remember(*inputs, calculation = init)
