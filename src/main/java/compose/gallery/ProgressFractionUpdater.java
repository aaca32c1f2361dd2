/*
 * Writes a fraction derived from two androidx.compose.ui.unit.e sizes into fractionState each time
 * it is called, using each value's a field. Modes 0 and 1 store 1 minus current over container,
 * and 1 when the container is not positive; for example, 30 over 120 gives 0.75. Any other mode
 * passes three times current over container, with 0 and 1, to P.k, so 30 over 120 passes 0.75, and
 * it stores 0 when the container is not positive.
 */
package compose.gallery;

public final class ProgressFractionUpdater implements kotlin.jvm.functions.n {
    public final int mode;
    public final androidx.compose.runtime.Z fractionState;

    public ProgressFractionUpdater(int mode, androidx.compose.runtime.Z fractionState) {
        this.mode = mode;
        this.fractionState = fractionState;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object first, Object second) {
        androidx.compose.ui.unit.e containerSize = (androidx.compose.ui.unit.e) first;
        androidx.compose.ui.unit.e currentSize = (androidx.compose.ui.unit.e) second;
        switch (this.mode) {
            case 0:
                // Float.compare orders NaN above 0, so a NaN container size takes the division
                // branch rather than the fallback.
                Float fraction = Float.compare(containerSize.a, 0) > 0 ? 1 - currentSize.a / containerSize.a : 1.0f;
                this.fractionState.setValue(fraction);
                return kotlin.Unit.INSTANCE;
            case 1:
                Float fraction2 = Float.compare(containerSize.a, 0) > 0 ? 1 - currentSize.a / containerSize.a : 1.0f;
                this.fractionState.setValue(fraction2);
                return kotlin.Unit.INSTANCE;
            default:
                Float fraction3 = Float.compare(containerSize.a, 0) > 0 ? io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.k(currentSize.a * 3 / containerSize.a, 0.0f, 1.0f) : 0.0f;
                this.fractionState.setValue(fraction3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
