// Stand-in for Compose's snapshot MutableLongState: i() reads, j(value) writes (as a MutableState
// too); a write that changes the value recomposes.
package androidx.compose.runtime;

public class ParcelableSnapshotMutableLongState extends ParcelableSnapshotMutableState<Long> implements MutableLongState {
    public ParcelableSnapshotMutableLongState(long initial) {
        super(initial, U.f);
    }

    public long i() {
        return getValue();
    }

    public void j(long value) {
        setValue(value);
    }

    @Override
    public long getLongValue() {
        return i();
    }

    @Override
    public void setLongValue(long value) {
        j(value);
    }
}
