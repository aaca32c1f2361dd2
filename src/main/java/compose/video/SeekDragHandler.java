/*
 * Turns a Float drag amount into a new value for a snapshot long state, with bounds taken from a
 * second state. Kind 0 hands P.m the bounds 0 and other minus 1000. Any other kind hands it other
 * plus 1000 and 10000. The amount is divided by density.b() and scale, then multiplied by 1000.
 */
package compose.video;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.compose.ui.unit.b;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekDragHandler implements Function1 {
    public final int kind;
    public final b density;
    /**
     * A scale of 2 halves the movement. A scale of 0 yields an infinite or NaN float, and the long
     * cast turns these into Long.MAX_VALUE, Long.MIN_VALUE or 0.
     */
    public final float scale;
    public final ParcelableSnapshotMutableLongState target;
    public final ParcelableSnapshotMutableLongState other;

    public SeekDragHandler(b density, float scale, ParcelableSnapshotMutableLongState target, ParcelableSnapshotMutableLongState other, int kind) {
        this.kind = kind;
        this.density = density;
        this.scale = scale;
        this.target = target;
        this.other = other;
    }

    // Turns the drag distance into milliseconds and keeps the target at least 1000 away from the other bound.
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                float dx = ((Float) arg).floatValue();
                float offset = dx / this.density.b();
                ParcelableSnapshotMutableLongState position = this.target;
                // For dx 30, density.b() 3, scale 2 and a current value of 2000: 30 / 3 = 10, 10 /
                // 2 * 1000 = 5000, and 5000 + 2000 = 7000. The long cast truncates toward zero,
                // and the lower and upper bounds passed to P.m are 0 and other.i() - 1000.
                position.j(P.m((long) (offset / this.scale * 1000 + position.i()), 0L, this.other.i() - 1000));
                return Unit.INSTANCE;
            default:
                float dy = ((Float) arg).floatValue();
                float delta = dy / this.density.b();
                ParcelableSnapshotMutableLongState position2 = this.target;
                // The same scaling as kind 0. With other at 4000, P.m receives 5000 and 10000, and
                // the int 10000 widens to long.
                position2.j(P.m((long) (delta / this.scale * 1000 + position2.i()), this.other.i() + 1000, 10000));
                return Unit.INSTANCE;
        }
    }
}
