/*
 * Wraps two related calls behind one n method. The variant chosen at construction decides whether
 * N.b or N.l runs, and both receive the same captured amount, packed long, two actions and two
 * booleans. The flag word gets its lowest bit set before d.a0 for either variant.
 */
package compose.topic;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.n;

public final class SlotContentLambda implements n {
    public final boolean flag;
    public final boolean otherFlag;
    public final float amount;
    public final long packedValue;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changedFlags;
    /**
     * 0 selects N.b. Every other value, negative ones included, selects N.l.
     */
    public final int variant;

    public SlotContentLambda(boolean flag, boolean otherFlag, float amount, long packedValue, Function0 firstAction, Function0 secondAction, int changedFlags, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.amount = amount;
        this.packedValue = packedValue;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        // Each branch does its own casts of both arguments, so a wrong argument type fails only
        // once the branch is entered.
        switch (this.variant) {
            case 0:
                p composer = (p) arg;
                ((Integer) changedArg).getClass();
                int flags = d.a0(this.changedFlags | 1);
                // The argument order differs from the field order: amount, flags, packedValue and
                // the first argument come first, then the two actions, then flag and otherFlag.
                N.b(this.amount, flags, this.packedValue, composer, this.firstAction, this.secondAction, this.flag, this.otherFlag);
                return Unit.INSTANCE;
            default:
                p composer2 = (p) arg;
                ((Integer) changedArg).getClass();
                int flags2 = d.a0(this.changedFlags | 1);
                // Same order and same flag derivation as variant 0. With changedFlags 2, both
                // branches pass d.a0(3).
                N.l(this.amount, flags2, this.packedValue, composer2, this.firstAction, this.secondAction, this.flag, this.otherFlag);
                return Unit.INSTANCE;
        }
    }
}
