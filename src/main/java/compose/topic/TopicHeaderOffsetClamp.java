/*
 * Adds the incoming delta to the offset held in $offsetState and clamps the sum into [$minOffset,
 * $maxOffset]. It writes the result back, then returns androidx.compose.ui.unit.e.a of the stored
 * value and the maximum.
 */
package compose.topic;

import androidx.compose.runtime.Z;

public final class TopicHeaderOffsetClamp implements kotlin.jvm.functions.Function1 {
    public final float $minOffset;
    public final float $maxOffset;
    public final Z $offsetState;

    public TopicHeaderOffsetClamp(float minOffset, float maxOffset, Z offsetState) {
        this.$minOffset = minOffset;
        this.$maxOffset = maxOffset;
        this.$offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object deltaArg) {
        androidx.compose.ui.unit.e delta = (androidx.compose.ui.unit.e) deltaArg;
        Z offsetState = this.$offsetState;
        float offset = ((androidx.compose.ui.unit.e) offsetState.getValue()).a + delta.a;
        androidx.compose.ui.unit.e clamped = new androidx.compose.ui.unit.e(offset);
        androidx.compose.ui.unit.e min = new androidx.compose.ui.unit.e($minOffset);
        float maxOffset;
        androidx.compose.ui.unit.e max = new androidx.compose.ui.unit.e(maxOffset = this.$maxOffset);
        // Checked on every call: a minimum above the maximum throws IllegalArgumentException
        // before the state is written.
        if (min.compareTo(max) > 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        // Example with a range of 0 to 12 and a state of 10: delta 5 gives 15, stored as 12; delta
        // -20 gives -10, stored as 0.
        if (clamped.compareTo(min) < 0) {
            clamped = min;
        } else if (clamped.compareTo(max) > 0) {
            clamped = max;
        }
        offsetState.setValue(new androidx.compose.ui.unit.e(clamped.a));
        // The state is read back after the write, so the return uses the clamped value.
        return androidx.compose.ui.unit.e.a(((androidx.compose.ui.unit.e) offsetState.getValue()).a, maxOffset);
    }
}
