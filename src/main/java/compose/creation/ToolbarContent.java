/*
 * Draws either two action buttons or one primary button, depending on enabled. When enabled is
 * true, showPublishButton and then showGenerateOnlyButton are called with the same stored
 * arguments and changed value 0. When it is false, PrimaryActionButton gets only the modifier and
 * onClick.
 */
package compose.creation;

import java.util.Map;

public final class ToolbarContent implements kotlin.jvm.functions.n {
    public final boolean enabled;

    public final kotlin.jvm.functions.Function1 onEnabledChange;

    public final androidx.compose.ui.q modifier;

    public final Map key;

    public final String id;

    public final kotlin.jvm.functions.Function1 onAction;

    public final kotlin.jvm.functions.Function1 onWorkflowSelected;

    public final kotlin.jvm.functions.Function0 onClick;

    public ToolbarContent(
        boolean enabled,
        kotlin.jvm.functions.Function1 onEnabledChange,
        androidx.compose.ui.q modifier,
        Map key,
        String id,
        kotlin.jvm.functions.Function1 onAction,
        kotlin.jvm.functions.Function1 onWorkflowSelected,
        kotlin.jvm.functions.Function0 onClick
    ) {
        this.enabled = enabled;
        this.onEnabledChange = onEnabledChange;
        this.modifier = modifier;
        this.key = key;
        this.id = id;
        this.onAction = onAction;
        this.onWorkflowSelected = onWorkflowSelected;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(final Object composerArg, final Object changedArg) {
        androidx.compose.runtime.p pVar = (androidx.compose.runtime.p) composerArg;
        // When the low two bits of changedArg are 2 and z() is true, only N() runs and neither
        // branch draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && pVar.z()) {
            pVar.N();
        } else {
            if (this.enabled) {
                // Each branch is bracketed by T with its own key and a closing p(false), and the
                // keys differ between the two branches.
                pVar.T(-1730396574);
                CreationButtons.showPublishButton(
                    0,
                    pVar,
                    this.modifier,
                    this.id,
                    this.key,
                    (kotlin.jvm.functions.Function1) this.onEnabledChange,
                    (kotlin.jvm.functions.Function1) this.onAction,
                    (kotlin.jvm.functions.Function1) this.onWorkflowSelected,
                    this.enabled
                );
                // Publish is emitted before generate-only. The enabled argument here is always
                // true, because this branch runs only when enabled is true.
                CreationButtons.showGenerateOnlyButton(
                    0,
                    pVar,
                    this.modifier,
                    this.id,
                    this.key,
                    (kotlin.jvm.functions.Function1) this.onEnabledChange,
                    (kotlin.jvm.functions.Function1) this.onAction,
                    (kotlin.jvm.functions.Function1) this.onWorkflowSelected,
                    this.enabled
                );
                pVar.p(false);
            } else {
                pVar.T(-1729715845);
                // onEnabledChange, onAction, onWorkflowSelected, key and id go unused on this
                // path.
                CreationButtons.PrimaryActionButton(this.modifier, (kotlin.jvm.functions.Function0) this.onClick, pVar, 0);
                pVar.p(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
