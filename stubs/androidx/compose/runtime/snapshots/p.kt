// Stand-in for Compose's SnapshotStateList (short name snapshots.p): a list whose writes are state
// writes, so the compositions that show it are composed again.
package androidx.compose.runtime.snapshots

class p<T> : AbstractMutableList<T>() {
    private val items = ArrayList<T>()

    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]

    override fun add(index: Int, element: T) {
        items.add(index, element)
        // Notifies on each write, where Compose batches global writes until the snapshot applies.
        androidx.compose.runtime.p.stateChanged()
    }

    override fun removeAt(index: Int): T = items.removeAt(index).also { androidx.compose.runtime.p.stateChanged() }

    override fun set(index: Int, element: T): T = items.set(index, element).also { androidx.compose.runtime.p.stateChanged() }
}
