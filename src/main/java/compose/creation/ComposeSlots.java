/*
 * Six preset two-argument callbacks chosen by an int kind. Each takes a composer and a
 * changed-bits integer and returns Unit. Every branch first checks whether the low two bits of the
 * changed value equal 2 and composer.z() is true; if so it calls composer.N() and emits nothing.
 * Otherwise kinds 0 and 1 do nothing more. Kinds 2 and 3 pass a fixed text to q3.b, kind 4 passes
 * the value of f.t() and a label to o0.b, and any other kind hands the r2 value read from the
 * composer to y0.h.
 */
package compose.creation;

import androidx.compose.material3.o0;
import androidx.compose.material3.q3;
import androidx.compose.material3.r2;
import androidx.compose.material3.y0;

public final class ComposeSlots implements kotlin.jvm.functions.n {

    public static final ComposeSlots holderSlot = new ComposeSlots(0);

    public static final ComposeSlots altHolderSlot = new ComposeSlots(1);

    public static final ComposeSlots agreementTitle = new ComposeSlots(2);

    public static final ComposeSlots selectTitle = new ComposeSlots(3);

    public static final ComposeSlots backIcon = new ComposeSlots(4);

    public static final ComposeSlots snackbarHost = new ComposeSlots(5);

    public final int kind;

    /**
     * Any int is accepted. Kinds 0 to 4 select their own case, and every other value, including 5
     * and negatives, runs the default branch.
     */
    public ComposeSlots(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    // Example: a changed value of 6 gives 6 & 3 = 2, so if z() is true only N()
                    // runs. A value of 7 gives 3 and the check fails, though for kinds 0 and 1
                    // both outcomes emit nothing.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        // The trailing 6, 0, 131070 are the same fixed ints as in the kind 3 call;
                        // only the text differs.
                        q3.b("AIGC服务协议", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                6, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        q3.b("请选择", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                                131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        o0.b(com.meituan.android.common.locate.provider.f.t(), "返回", null, 0L, composer, 48, 12);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        // The value comes from composer.k on the navigation-bar local and is cast
                        // to r2, so the cast throws if that local provides any other type.
                        y0.h((r2) composer.k(unnamed.MainNavigationKtKt.getLocalNavBarState()), null, null, composer, 0, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
