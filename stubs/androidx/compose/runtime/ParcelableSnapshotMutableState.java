// Stand-in for Compose's snapshot MutableState: a write that changes the value recomposes.
package androidx.compose.runtime;

public class ParcelableSnapshotMutableState<T> implements Z<T> {
    private volatile T current;
    private final U policy;

    public ParcelableSnapshotMutableState(T initial, U policy) {
        this.current = initial;
        this.policy = policy;
    }

    @Override
    public T getValue() {
        return current;
    }

    @Override
    public void setValue(T value) {
        if (policy.equivalent(current, value)) {
            return;
        }
        // Writes bypass snapshots here, unlike Compose.
        current = value;
        p.stateChanged();
    }
}
