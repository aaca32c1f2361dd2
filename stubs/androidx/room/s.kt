// Stand-in for a compiler-merged one-argument lambda class under its short name: mode picks the
// lambda. Only the cases the built code creates are written.
package androidx.room

class s(@JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // the notification-permission result callback before any request is made: the result
            // has no one waiting for it
            16 -> Unit
            else -> throw IllegalStateException("lambda case $mode")
        }
    }
}
