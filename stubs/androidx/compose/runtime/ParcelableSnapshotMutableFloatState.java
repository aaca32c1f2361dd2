// Stand-in for Compose's snapshot MutableFloatState: i() reads, j(value) writes (as a MutableState
// too); a write that changes the value recomposes.
package androidx.compose.runtime;

public class ParcelableSnapshotMutableFloatState extends ParcelableSnapshotMutableState<Float> {
    public ParcelableSnapshotMutableFloatState(float initial) {
        super(initial, U.f);
    }

    public float i() {
        return getValue();
    }

    public void j(float value) {
        setValue(value);
    }
}
