// Stand-in for Compose's snapshot MutableState: a write that changes the value recomposes.
package androidx.compose.runtime

class ParcelableSnapshotMutableState<T>(initial: T, private val policy: U) : Z<T> {
    @Volatile private var current: T = initial

    override fun getValue(): T = current

    override fun setValue(value: T) {
        if (policy.equivalent(current, value)) return
        current = value
        p.stateChanged()
    }
}
