// Stand-in under the short name the shrinker gave a merged zero-argument lambda class
// (androidx.room.coroutines.d): kind 14, the one the shell makes, supplies a view model's Koin
// parameters (its workflow); the other kinds that other parts make run nothing here.
package androidx.room.coroutines

class d(@JvmField val kind: Int, @JvmField val capture: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> org.koin.core.parameter.parametersOf(capture)
        else -> Unit
    }
}
