// Stand-in for Compose's snapshot MutableIntState: i() reads, j(value) writes (as a MutableState
// too); a write that changes the value recomposes.
package androidx.compose.runtime;

public class ParcelableSnapshotMutableIntState extends ParcelableSnapshotMutableState<Integer> {
    public ParcelableSnapshotMutableIntState(int initial) {
        super(initial, U.f);
    }

    public int i() {
        return getValue();
    }

    public void j(int value) {
        setValue(value);
    }
}
