/*
 * Wraps three different composable calls in one two-argument function so the call can be stored
 * and made later with the composition argument and an Integer flags value. The kind chosen at
 * construction decides which call n makes. n casts the four stored fields back to that call's
 * parameter types, so kind and field contents must agree or n throws ClassCastException.
 */
package compose.gallery;

import repositories.TopicListItemDTO;

public final class ComposableContent implements kotlin.jvm.functions.n {
    public final int kind;
    public final Object content;
    public final Object key;
    public final boolean visible;
    public final Object modifier;

    /**
     * Stores content, key, visible and modifier for later dispatch; i is not kept. kind 0 and 1
     * have their own cases in n, and any other value falls to the default branch.
     */
    public ComposableContent(Object content, Object key, boolean visible, kotlin.Function modifier, int i, int kind) {
        this.kind = kind;
        this.content = content;
        this.key = key;
        this.visible = visible;
        this.modifier = modifier;
    }

    /**
     * Fixes kind at 2, which n handles in its default branch. text is stored as key and model as
     * visible, matching the order in which the default branch passes them on.
     */
    public ComposableContent(kotlin.jvm.functions.Function0 onRefresh, boolean model, String text, androidx.compose.ui.n modifier, int i) {
        this.kind = 2;
        this.content = onRefresh;
        this.visible = model;
        this.key = text;
        this.modifier = modifier;
    }

    /**
     * The second argument must be an Integer, or unboxing fails before any branch runs.
     */
    public Object n(Object composer, Object serializable) {
        final androidx.compose.runtime.p p = (androidx.compose.runtime.p) composer;
        final int changedFlags = ((java.lang.Integer) serializable).intValue();

        switch (this.kind) {
            case 0:
                final int updated = androidx.compose.runtime.d.a0(7);

                com.meituan.privacy.a.y(
                        (dev.chrisbanes.haze.i) content,
                        (Long) key,
                        visible,
                        (kotlin.jvm.functions.n) modifier,
                        p, updated);

                return kotlin.Unit.INSTANCE;
            // Only the four stored values reach RewardCard in this branch; the first argument to n
            // is not passed on.
            case 1:
                final int i = androidx.compose.runtime.d.a0(1);

                compose.gallery.GalleryScreensKt.RewardCard(
                        (androidx.compose.ui.q) content,
                        (TopicListItemDTO) key, visible,
                        (kotlin.jvm.functions.Function0) modifier);

                return kotlin.Unit.INSTANCE;
            default:
                final int updatedFlags = androidx.compose.runtime.d.a0(1);

                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.b(
                        (kotlin.jvm.functions.Function0) content,
                        visible, (java.lang.String) key,
                        (androidx.compose.ui.n) modifier, p, updatedFlags);

                return kotlin.Unit.INSTANCE;

        }

    }
}
