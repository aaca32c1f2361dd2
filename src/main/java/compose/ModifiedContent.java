/*
 * Replays one of two composable calls that take a modifier and a no-argument callback. Kind 0
 * picks the first and any other kind picks CreationButtons.PrimaryActionButton. Both use fixed
 * flags from a0(1).
 */
package compose;

import compose.creation.CreationButtons;

public final class ModifiedContent implements kotlin.jvm.functions.n {
    public final kotlin.jvm.functions.Function0 content;
    public final int getKind;
    public final androidx.compose.ui.q modifier;

    /**
     * changed is ignored. Only kind decides which composable runs.
     */
    public ModifiedContent(androidx.compose.ui.q modifier, kotlin.jvm.functions.Function0 content, int changed, int kind) {
        this.getKind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Number) changedArg).intValue();
        switch (this.getKind) {
            case 0:
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.a(this.modifier, this.content, composer, androidx.compose.runtime.d.a0(1));
                return kotlin.Unit.INSTANCE;
            default:
                // The cast is redundant with the field type but harmless. The same modifier and
                // content reach both branches unchanged.
                CreationButtons.PrimaryActionButton(this.modifier, (kotlin.jvm.functions.Function0) this.content, composer, androidx.compose.runtime.d.a0(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
