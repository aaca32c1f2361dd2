/*
 * Captures a selected flag, a color, a label and a click callback so n can replay kotlin.math.b.f
 * with them. The replay passes the composer n receives and this.changed with bit 0 set through
 * androidx.compose.runtime.d.a0.
 */
package compose;

public final class LabelButtonLambda implements kotlin.jvm.functions.n {
    public final boolean selected;
    public final long color;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public LabelButtonLambda(boolean selected, long color, String label, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.selected = selected;
        this.color = color;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).intValue();
        kotlin.math.b.f(this.selected, this.color, this.label, this.onClick, composer,
                androidx.compose.runtime.d.a0(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
