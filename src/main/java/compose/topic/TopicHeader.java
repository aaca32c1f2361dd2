/*
 * Body for a topic header. Unless the skip check passes, it adds the current $heightState value to
 * both paddings. It then passes that total through androidx.compose.foundation.layout.b.w on
 * androidx.compose.ui.n.b to ...math.Q.c, along with the topic and content.
 */
package compose.topic;

import androidx.compose.runtime.Z;

import repositories.TopicDetailDTO;

public final class TopicHeader implements kotlin.jvm.functions.n {
    public final kotlin.jvm.functions.Function1 $content;
    public final Z $heightState;
    public final float $topPadding;
    public final TopicDetailDTO $topic;
    public final float bottomPadding;

    public TopicHeader(float topPadding, float bottomPadding, TopicDetailDTO topic, kotlin.jvm.functions.Function1 content,
            Z heightState) {
        this.$topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.$topic = topic;
        this.$content = content;
        this.$heightState = heightState;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        // Skips when the low two bits of changedArg equal 2 and composer.z() is true; nothing is
        // summed then.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
            composer.N();
        } else {
            // The height is read on each non-skipped pass. For example, 56 + 24 + 8 gives 88 as
            // the second float, and the other three float slots are 0.
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q.c(
                    androidx.compose.foundation.layout.b.w(androidx.compose.ui.n.b, 0.0F,
                            ((androidx.compose.ui.unit.e) $heightState.getValue()).a + $topPadding + bottomPadding,
                            0.0F, 0.0F, 13),
                    $topic, $content, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
