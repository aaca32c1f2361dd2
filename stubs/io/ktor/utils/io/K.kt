// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction0), which never runs here: the app's client is the served Ktor.
// K.z starts a writer coroutine (scope, context, block) and gives the writer, whose a is the
// channel it writes; no coroutine starts here.
package io.ktor.utils.io

object K {
    @JvmStatic fun z(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any?, mask: Int): Writer =
        Writer(object : p {})

    class Writer(@JvmField val a: p)
}
