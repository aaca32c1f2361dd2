/*
 * Passes a single stored float to a composable renderer each time it is invoked, with the flags
 * fixed at a0(1).
 */
package compose;

public final class FloatContent implements kotlin.jvm.functions.n {
    public final float field;

    /**
     * changed is accepted but not stored, so it plays no part in the flags.
     */
    public FloatContent(int changed, float field) {
        this.field = field;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Number) changedArg).intValue();
        org.koin.core.instance.c.a(this.field, composer, androidx.compose.runtime.d.a0(1));
        return kotlin.Unit.INSTANCE;
    }
}
