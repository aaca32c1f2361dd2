/*
 * Calls one of two composables with stored arguments, chosen by kind from the constructor used.
 * Kind 0 reuses three Object fields for a selected String, an options Map and an onSelect
 * callback, and calls CreationButtons.CreationButtonGroup. Kind 1 stores a Workflow, a UserInfo
 * and an action callback in the same fields and calls the static e. Both ignore changedArg and
 * build the changed value themselves.
 */
package compose.creation;

import java.util.Map;

public final class SwitchableLambda implements kotlin.jvm.functions.n {
    /**
     * 0 from the first constructor and 1 from the second; any nonzero value runs the kind 1
     * branch.
     */
    public final int kind;

    public final androidx.compose.ui.q modifier;

    /**
     * Kind 0 holds the onSelect Function1; kind 1 holds the Workflow.
     */
    public final Object workflowSlot;

    public final boolean enabled;

    /**
     * Kind 0 holds the selected String; kind 1 holds the UserInfo.
     */
    public final Object userInfoSlot;

    public final kotlin.jvm.functions.Function1 onWorkflowSelected;

    public final kotlin.jvm.functions.Function0 onMediaSelected;

    /**
     * Kind 0 holds the options Map; kind 1 holds the onAction Function0.
     */
    public final Object actionSlot;

    public final kotlin.jvm.functions.Function1 onTextChanged;

    /**
     * Kind 0 sets its lowest bit to form the changed value; kind 1 passes it unchanged as the last
     * argument of e.
     */
    public final int flags;

    /**
     * Its parameter order differs from the kind 1 constructor, and selected, options and onSelect
     * go into slots named for kind 1. The trailing flags is stored.
     */
    public SwitchableLambda(
        boolean enabled,
        kotlin.jvm.functions.Function1 onWorkflowSelected,
        kotlin.jvm.functions.Function0 onMediaSelected,
        androidx.compose.ui.q modifier,
        kotlin.jvm.functions.Function1 onTextChanged,
        String selected,
        Map options,
        kotlin.jvm.functions.Function1 onSelect,
        int flags
    ) {
        this.kind = 0;
        this.enabled = enabled;
        this.onWorkflowSelected = onWorkflowSelected;
        this.onMediaSelected = onMediaSelected;
        this.modifier = modifier;
        this.onTextChanged = onTextChanged;
        this.userInfoSlot = selected;
        this.actionSlot = options;
        this.workflowSlot = onSelect;
        this.flags = flags;
    }

    /**
     * The int i parameter is accepted but not stored.
     */
    public SwitchableLambda(
        androidx.compose.ui.q modifier,
        models.Workflow workflow,
        boolean enabled,
        models.UserInfo userInfo,
        kotlin.jvm.functions.Function1 onWorkflowSelected,
        kotlin.jvm.functions.Function0 onMediaSelected,
        kotlin.jvm.functions.Function0 onAction,
        kotlin.jvm.functions.Function1 onTextChanged,
        int i,
        int flags
    ) {
        this.kind = 1;
        this.modifier = modifier;
        this.workflowSlot = workflow;
        this.enabled = enabled;
        this.userInfoSlot = userInfo;
        this.onWorkflowSelected = onWorkflowSelected;
        this.onMediaSelected = onMediaSelected;
        this.actionSlot = onAction;
        this.onTextChanged = onTextChanged;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    // flags | 1 turns bit 0 on before the value goes to a0; for example, 4 becomes
                    // 5.
                    int changed = androidx.compose.runtime.d.a0(this.flags | 1);
                    String selected = (String) this.userInfoSlot;
                    Map options = (Map) this.actionSlot;
                    // These casts match the types the kind 0 constructor stored, so a slot holding
                    // any other type would throw here.
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.workflowSlot;
                    CreationButtons.CreationButtonGroup(this.enabled, (kotlin.jvm.functions.Function1) this.onWorkflowSelected,
                            (kotlin.jvm.functions.Function0) this.onMediaSelected, this.modifier, (kotlin.jvm.functions.Function1) this.onTextChanged, selected, options, (kotlin.jvm.functions.Function1) onSelect,
                            composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    // Kind 1 passes the fixed 12583297 through a0 instead of flags, and flags goes
                    // separately as the final argument.
                    int changed = androidx.compose.runtime.d.a0(12583297);
                    kotlin.jvm.functions.Function1 onTextChanged = this.onTextChanged;
                    int flags = this.flags;
                    com.huawei.secure.android.common.ssl.util.c.e(this.modifier, (models.Workflow) this.workflowSlot,
                            this.enabled, (models.UserInfo) this.userInfoSlot, this.onWorkflowSelected,
                            this.onMediaSelected, (kotlin.jvm.functions.Function0) this.actionSlot, onTextChanged, composer,
                            changed, flags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
