/*
 * Holds every argument of CreationButtons.SelectionField and, when called with a composer, passes
 * them back to it in the same order. The changed value comes from the stored flags, not from the
 * call.
 */
package compose.creation;

import java.util.Map;

public final class FormLambda implements kotlin.jvm.functions.n {
    public final String label;

    public final boolean enabled;

    public final String hint;

    public final Map items;

    public final String value;

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.q modifier;

    public final kotlin.jvm.functions.Function1 onSelect;

    public final kotlin.jvm.functions.Function1 onToggle;

    public final androidx.compose.material3.n colors;

    /**
     * Named shape but typed long; it goes unchanged as SelectionField's eleventh argument.
     */
    public final long shape;

    /**
     * Base for the changed value; n sets its lowest bit before use.
     */
    public final int flags;

    public FormLambda(
        String label,
        boolean enabled,
        String hint,
        Map items,
        String value,
        kotlin.jvm.functions.Function0 onClick,
        androidx.compose.ui.q modifier,
        kotlin.jvm.functions.Function1 onSelect,
        kotlin.jvm.functions.Function1 onToggle,
        androidx.compose.material3.n colors,
        long shape,
        int flags
    ) {
        this.label = label;
        this.enabled = enabled;
        this.hint = hint;
        this.items = items;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.colors = colors;
        this.shape = shape;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(final Object composerArg, final Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        // changedArg is ignored. flags | 1 forces bit 0 on before the value goes to a0, so flags 0
        // becomes 1 and flags 6 becomes 7.
        int changed = androidx.compose.runtime.d.a0(this.flags | 1);
        CreationButtons.SelectionField(this.label, this.enabled, this.hint, this.items, this.value, this.onClick,
                this.modifier, this.onSelect, this.onToggle, this.colors, this.shape, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
