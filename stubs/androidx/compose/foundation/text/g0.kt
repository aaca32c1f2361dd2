// Stand-in for a Compose text field state under its short name (g0): b receives the pointer
// events handed to it (a).
package androidx.compose.foundation.text

class g0(@JvmField val b: Receiver) {
    fun interface Receiver {
        fun a(event: Any?)
    }
}
