/*
 * Adapts a one-argument callback to an int state: each call unboxes its argument, passes it to j
 * on the held ParcelableSnapshotMutableIntState and returns Unit.
 */
package compose;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class IntStateSetter implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final ParcelableSnapshotMutableIntState state;

    public IntStateSetter(ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState, int i) {
        this.mode = i;
        this.state = parcelableSnapshotMutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing, and a non-Integer argument
        // throws ClassCastException.
        int value = (Integer) obj;
        switch (this.mode) {
            case 0:
                this.state.j(value);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.j(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
