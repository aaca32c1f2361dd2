/*
 * Keeps the arguments of one call to kotlin.math.b.e, including a changed value that e takes as an
 * ordinary argument. This lets n repeat the call with the composer it receives and return Unit.
 */
package compose;

import models.UserInfo;
import models.Workflow;

public final class ModifierContentLambda implements kotlin.jvm.functions.n {
    /**
     * Chooses the switch branch in n; both branches make the same call, so every mode value gives
     * the same result.
     */
    public final int mode;
    public final androidx.compose.ui.q modifier;
    public final int changed;
    public final Workflow uiModel;
    public final kotlin.jvm.functions.Function0 onClick;
    public final UserInfo config;
    public final kotlin.jvm.functions.Function1 onChange;

    public ModifierContentLambda(androidx.compose.ui.q modifier, int changed, Workflow uiModel, kotlin.jvm.functions.Function0 onClick,
            UserInfo config, kotlin.jvm.functions.Function1 onChange, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.changed = changed;
        this.uiModel = uiModel;
        this.onClick = onClick;
        this.config = config;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other lambdas here, the value passed through a0 is the constant 1;
                // the stored changed goes to e as its second argument.
                kotlin.math.b.e(this.modifier, this.changed, this.uiModel, this.onClick, this.config, this.onChange, composer,
                        androidx.compose.runtime.d.a0(1));
                return kotlin.Unit.INSTANCE;
            // Every mode other than 0 lands here, negatives included.
            default:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) composerArg;
                ((Integer) changedArg).getClass();
                kotlin.math.b.e(this.modifier, this.changed, this.uiModel, this.onClick, this.config, this.onChange, composer2,
                        androidx.compose.runtime.d.a0(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
