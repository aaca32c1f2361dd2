/*
 * Renders one of several fixed layouts around a shared r2 state, choosing the layout by classId on
 * each call to n. Every branch first tests the changed flags and may return early after
 * composer.N(). Otherwise it calls y0.h with the state, an optional modifier, an optional lambda
 * from the personal singletons and two fixed integers. The composer and the flags arrive as
 * untyped Objects and are cast inside each branch.
 */
package compose;

import androidx.compose.material3.r2;

import compose.personal.PersonalComposableSingletons;
import compose.personal.PersonalLambdaSingletons;

public final class ComposeContentLambda2 implements kotlin.jvm.functions.n {
    public final r2 state;

    /**
     * Chooses the branch in n. Any value other than 0, 2 and 3 runs the default branch, which does
     * the same as case 1.
     */
    public final int classId;

    public ComposeContentLambda2(final r2 state, final int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object n(final Object composerArg, final Object changedArg) {
        switch (this.classId) {
            default: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                // Nothing changed and the composer may skip: skip this group
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.z()) {
                    composer.N();
                    return kotlin.Unit.INSTANCE;
                }
                androidx.compose.material3.y0.h(this.state, null, null, composer, 6, 6);
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                // Only the low two bits of the flags are tested. For changed 6, 6 & 3 is 2, so the
                // early return is possible. For changed 1, the result is 1, so the content always
                // runs.
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.z()) {
                    composer.N();
                    return kotlin.Unit.INSTANCE;
                }
                // Case 0 differs from case 1 and the default only in the fourth integer argument,
                // which is 0 here instead of 6.
                androidx.compose.material3.y0.h(this.state, null, null, composer, 0, 6);
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.z()) {
                    composer.N();
                    return kotlin.Unit.INSTANCE;
                }
                final androidx.compose.ui.n modifier = androidx.compose.ui.n.b;
                final float padding = 16;
                // Here b.t receives 16 twice, while case 2 passes 16 and 32. The result goes to
                // y0.h together with tabLambda, with the integers 432 and 0.
                final androidx.compose.ui.q paddedModifier = androidx.compose.foundation.layout.b.t(modifier, padding, padding);
                final androidx.compose.runtime.internal.a lambdaTab = PersonalLambdaSingletons.tabLambda;
                androidx.compose.material3.y0.h(this.state, paddedModifier, lambdaTab, composer, 432, 0);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.z()) {
                    composer.N();
                    return kotlin.Unit.INSTANCE;
                }
                final androidx.compose.ui.q paddedModifier = androidx.compose.foundation.layout.b.t(androidx.compose.ui.n.b, 16, 32);
                final androidx.compose.runtime.internal.a lambdaSheet = PersonalComposableSingletons.sheetLambda;
                androidx.compose.material3.y0.h(this.state, paddedModifier, lambdaSheet, composer, 432, 0);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.z()) {
                    composer.N();
                    return kotlin.Unit.INSTANCE;
                }
                androidx.compose.material3.y0.h(this.state, null, null, composer, 6, 6);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
