/*
 * Provides two shared instances whose n behaves by kind. Kind 0 may call composer.N() but
 * otherwise does nothing, and returns Unit. Any other kind calls W.e(composer) between composer.T
 * and composer.p(false), then returns that result's c_3 field instead of Unit.
 */
package compose.workflow;

import androidx.compose.foundation.layout.A0;
import androidx.compose.foundation.layout.W;
import androidx.compose.runtime.p;

import java.util.WeakHashMap;

import kotlin.Unit;

public final class WorkflowLambda implements kotlin.jvm.functions.n {

    public static final WorkflowLambda zero = new WorkflowLambda(0);
    public static final WorkflowLambda one = new WorkflowLambda(1);
    public final int kind;

    public WorkflowLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p composer = (p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
            default: {
                p composer = (p) composerArg;
                ((Number) changedArg).intValue();
                // The c_3 field is read only after p(false), so both the T and p calls run on
                // every pass through this branch.
                composer.T(1069376622);
                WeakHashMap weakHashMap = A0.w;
                A0 insetsHolder = W.e(composer);
                composer.p(false);
                return insetsHolder.c_3;
            }
        }
    }
}
