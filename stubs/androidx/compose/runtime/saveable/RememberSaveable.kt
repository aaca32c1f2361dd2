// Compose's rememberSaveable under its long name: the stand-in keeps no state across activity
// re-creation, so it remembers as remember does.
package androidx.compose.runtime.saveable

fun <T> rememberSaveable(vararg inputs: Any?, init: () -> T): T = androidx.compose.runtime.remember(*inputs, calculation = init)
