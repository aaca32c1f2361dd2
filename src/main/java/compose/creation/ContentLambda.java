/*
 * Captures two floats, a text input state, a modifier and a content value, and on each call
 * forwards them with the composer to the static e method.
 */
package compose.creation;

import viewmodels.TextInputState;

public final class ContentLambda implements kotlin.jvm.functions.n {
    public final float firstSize;

    public final float secondSize;

    public final TextInputState textInputState;

    public final androidx.compose.ui.q modifier;

    public final androidx.compose.runtime.internal.a content;

    /**
     * The trailing int is accepted but not stored.
     */
    public ContentLambda(
        float firstSize,
        float secondSize,
        TextInputState textInputState,
        androidx.compose.ui.q modifier,
        androidx.compose.runtime.internal.a content,
        int i
    ) {
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.textInputState = textInputState;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(final Object composerArg, final Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        // changedArg is never read; the fixed value 24577 goes through a0 on every call instead.
        int changed = androidx.compose.runtime.d.a0(24577);
        com.meituan.android.soloader.d.e(
            this.firstSize,
            this.secondSize,
            this.textInputState,
            this.modifier,
            this.content,
            composer,
            changed
        );
        return kotlin.Unit.INSTANCE;
    }
}
