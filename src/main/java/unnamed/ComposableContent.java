/*
 * Two-argument Kotlin function whose type, fixed at construction, selects one of two fixed text
 * strings to emit through q3.b with a compose runtime composer. Each branch first tests the
 * changed flags: when their low two bits equal 2 and composer.z() returns true, it calls
 * composer.N() and emits nothing; otherwise it calls q3.b. The two static instances cover type 0
 * and type 1, and any other type falls into the second branch.
 */
package unnamed;

import androidx.compose.material3.q3;

public final class ComposableContent implements kotlin.jvm.functions.n {
    public final int type;

    public static final ComposableContent PrivacyDialog = new ComposableContent(0);

    public static final ComposableContent ShareSuccessContent = new ComposableContent(1);

    public ComposableContent(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Type 0 passes only the string, default-valued arguments and the trailing
                    // flag values 6, 0 and 131070.
                    q3.b("\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\u63d0\u793a", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.z()) {
                    composer2.N();
                } else {
                    // Unlike type 0, this branch also supplies a color from K.e, a modifier from
                    // t0.e with 1.0f, a CoreUtils.sp(20) size, a font weight and a text style
                    // object built with 3. Its trailing flag values are 200118, 0 and 130512.
                    long color = androidx.compose.ui.graphics.K.e(4280361249L);
                    androidx.compose.ui.q modifier = androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f);
                    androidx.compose.ui.text.font.n fontWeight = androidx.compose.ui.text.font.n.j;
                    q3.b("\u5206\u4eab\u6210\u529f", modifier, color, com.sankuai.meituan.skyeye.library.core.CoreUtils.sp(20), fontWeight, 0L,
                            new androidx.compose.ui.text.style.i(3), 0L, 0, false, 0, 0, null, null, composer2, 200118, 0,
                            130512);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
