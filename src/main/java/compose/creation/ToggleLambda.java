/*
 * Calls one of two CreationButtons methods with stored arguments: kind 0 calls
 * showGenerateOnlyButton and kind 1 calls showPublishButton, with the same argument order. The two
 * constructors take the same types in different orders. The modifier is fifth for kind 0 and third
 * for kind 1, and that difference both lets Java tell them apart and sets kind. changedArg is
 * never read; both branches pass a0(1).
 */
package compose.creation;

import java.util.Map;

public final class ToggleLambda implements kotlin.jvm.functions.n {
    public final int kind;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function1 onEnabledChange;

    public final androidx.compose.ui.q modifier;

    /**
     * Named workflow but typed Map; each call passes it in the slot right after userInfo.
     */
    public final Map workflow;

    /**
     * Named userInfo but typed String; each call passes it right after the modifier.
     */
    public final String userInfo;

    public final kotlin.jvm.functions.Function1 onAction;

    public final kotlin.jvm.functions.Function1 onWorkflowSelected;

    /**
     * Kind 0 constructor, with the modifier after workflow and userInfo; the trailing int is not
     * stored.
     */
    public ToggleLambda(
        boolean enabled,
        kotlin.jvm.functions.Function1 onEnabledChange,
        Map workflow,
        String userInfo,
        androidx.compose.ui.q modifier,
        kotlin.jvm.functions.Function1 onAction,
        kotlin.jvm.functions.Function1 onWorkflowSelected,
        int i
    ) {
        this.kind = 0;
        this.enabled = enabled;
        this.onEnabledChange = onEnabledChange;
        this.workflow = workflow;
        this.userInfo = userInfo;
        this.modifier = modifier;
        this.onAction = onAction;
        this.onWorkflowSelected = onWorkflowSelected;
    }

    /**
     * Kind 1 constructor, with the modifier third; calling with this argument order is what
     * selects the publish button.
     */
    public ToggleLambda(
        boolean enabled,
        kotlin.jvm.functions.Function1 onEnabledChange,
        androidx.compose.ui.q modifier,
        Map workflow,
        String userInfo,
        kotlin.jvm.functions.Function1 onAction,
        kotlin.jvm.functions.Function1 onWorkflowSelected,
        int i
    ) {
        this.kind = 1;
        this.enabled = enabled;
        this.onEnabledChange = onEnabledChange;
        this.modifier = modifier;
        this.workflow = workflow;
        this.userInfo = userInfo;
        this.onAction = onAction;
        this.onWorkflowSelected = onWorkflowSelected;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    int changed = androidx.compose.runtime.d.a0(1);
                    Map workflow = this.workflow;
                    String userInfo = this.userInfo;
                    kotlin.jvm.functions.Function1 onAction = this.onAction;
                    kotlin.jvm.functions.Function1 onWorkflowSelected = this.onWorkflowSelected;
                    boolean enabled = this.enabled;
                    kotlin.jvm.functions.Function1 onEnabledChange = this.onEnabledChange;
                    // The order is changed, composer, modifier, userInfo, workflow, then
                    // onEnabledChange, onAction and onWorkflowSelected, with enabled last, which
                    // differs from the field order.
                    CreationButtons.showGenerateOnlyButton(changed, composer, this.modifier, userInfo, workflow,
                            (kotlin.jvm.functions.Function1) onEnabledChange, (kotlin.jvm.functions.Function1) onAction, (kotlin.jvm.functions.Function1) onWorkflowSelected, enabled);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    int changed = androidx.compose.runtime.d.a0(1);
                    Map workflow = this.workflow;
                    String userInfo = this.userInfo;
                    kotlin.jvm.functions.Function1 onAction = this.onAction;
                    kotlin.jvm.functions.Function1 onWorkflowSelected = this.onWorkflowSelected;
                    boolean enabled = this.enabled;
                    kotlin.jvm.functions.Function1 onEnabledChange = this.onEnabledChange;
                    // Identical to the kind 0 call except for the method called.
                    CreationButtons.showPublishButton(changed, composer, this.modifier, userInfo, workflow,
                            (kotlin.jvm.functions.Function1) onEnabledChange, (kotlin.jvm.functions.Function1) onAction, (kotlin.jvm.functions.Function1) onWorkflowSelected, enabled);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
