/*
 * Replays one Q.g call with the slider bounds, step, topic, enabled state and three callbacks
 * captured at construction. The flag value it passes is a constant, not one taken from the
 * instance.
 */
package compose.topic;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.n;
import repositories.TopicDetailDTO;

public final class SliderContentLambda implements n {
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onChange;
    public final float minValue;
    public final float maxValue;
    public final float stepValue;
    public final TopicDetailDTO topic;

    /**
     * The changed parameter is accepted but not stored, so it has no effect on what n passes.
     */
    public SliderContentLambda(float minValue, float maxValue, float stepValue, TopicDetailDTO topic, boolean enabled, Function0 onStart, Function0 onEnd, Function0 onChange, int changed) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.topic = topic;
        this.enabled = enabled;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onChange = onChange;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        p composer = (p) arg;
        ((Integer) changedArg).getClass();
        // The bounds, the step, the topic, the enabled state and the three callbacks go to Q.g in
        // the order the constructor takes them.
        Q.g(this.minValue, this.maxValue, this.stepValue, this.topic, this.enabled, this.onStart, this.onEnd, this.onChange, composer, d.a0(7));
        return Unit.INSTANCE;
    }
}
