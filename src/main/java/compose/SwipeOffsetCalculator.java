/*
 * Mode 0 compares two values against a threshold, then writes an int flag into the source state
 * and a fraction into the target state. Mode 1 forwards a list, the threshold and a modifier to
 * b.e. The fields source and target change meaning with the mode, so each branch casts them to the
 * types its constructor stored.
 */
package compose;

import java.util.List;

public final class SwipeOffsetCalculator implements kotlin.jvm.functions.n {
    public final int mode;
    public final float threshold;
    public final Object source;
    public final Object target;

    public SwipeOffsetCalculator(float threshold, androidx.compose.runtime.Z sourceState, androidx.compose.runtime.Z targetState) {
        this.mode = 0;
        this.threshold = threshold;
        this.source = sourceState;
        this.target = targetState;
    }

    public SwipeOffsetCalculator(List list, float threshold, androidx.compose.ui.q modifier, int i) {
        this.mode = 1;
        this.source = list;
        this.threshold = threshold;
        this.target = modifier;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.ui.unit.e first = (androidx.compose.ui.unit.e) obj;
                androidx.compose.ui.unit.e second = (androidx.compose.ui.unit.e) obj2;
                float f = this.threshold;
                int compare = Float.compare(first.a, f);
                androidx.compose.runtime.Z targetState = (androidx.compose.runtime.Z) this.target;
                androidx.compose.runtime.Z sourceState = (androidx.compose.runtime.Z) this.source;
                // When first.a equals the threshold, the else branch runs and sets the target to 0
                // and the source to 0.
                if (compare > 0) {
                    // Fraction stays 1 unless the remaining difference also exceeds the threshold
                    float fraction = 1.0f;
                    // Worked example with threshold 10 and first.a 40. If second.a is 20, the
                    // difference of 20 exceeds 10, so the source becomes 0 and P.k receives 60 /
                    // 40 = 1.5 with bounds 0 and 1. If second.a is 35, the difference of 5 does
                    // not exceed 10, so the source becomes 1 and the target 1.
                    if (Float.compare(first.a - second.a, f) > 0) {
                        sourceState.setValue(0);
                        fraction = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.k((second.a * 3) / first.a, 0.0f, 1.0f);
                    } else {
                        sourceState.setValue(1);
                    }
                    targetState.setValue(Float.valueOf(fraction));
                } else {
                    targetState.setValue(Float.valueOf(0.0f));
                    sourceState.setValue(0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
                ((Integer) obj2).getClass();
                int a0 = androidx.compose.runtime.d.a0(385);
                com.meituan.android.common.unionid.oneid.appid.b.e((List) this.source, this.threshold, (androidx.compose.ui.q) this.target, composer, a0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
