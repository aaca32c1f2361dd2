/*
 * Restart lambda for a topic item: n ignores its second argument and calls ...math.Q.f with the
 * stored topic and padding, using flags from d.a0(1). The constructor's changed argument is not
 * kept.
 */
package compose.topic;

import repositories.TopicDetailDTO;

public final class TopicItem implements kotlin.jvm.functions.n {
    public final TopicDetailDTO topic;
    public final float padding;

    public TopicItem(float padding, int changed, TopicDetailDTO topic) {
        this.topic = topic;
        this.padding = padding;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = androidx.compose.runtime.d.a0(1);
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.f(topic, padding, composer,
                updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
