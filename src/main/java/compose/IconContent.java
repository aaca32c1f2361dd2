/*
 * Draws a 34-size icon from a resource, or, when isButton is set, a 24-size y1 element coloured
 * from the composer. On a skipped pass, it draws neither.
 */
package compose;

import androidx.compose.material3.y1;

public final class IconContent implements kotlin.jvm.functions.n {
    public final org.jetbrains.compose.resources.f icon;
    public final boolean isButton;

    public IconContent(boolean isButton, org.jetbrains.compose.resources.f icon) {
        this.isButton = isButton;
        this.icon = icon;
    }

    @Override // kotlin.jvm.functions.n
    public Object n(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.p) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.p composer, int changed) {
        // For changed 2 or 6 (low bits 2), the pass ends after composer.N() once composer.z() is
        // true.
        if ((changed & 3) == 2 && composer.z()) {
            composer.N();
            return;
        }
        androidx.compose.ui.n modifier = androidx.compose.ui.n.b;
        // Each branch opens with composer.T under its own key and closes with composer.p(false),
        // so the two stay paired whichever branch runs. The stored icon is only read in the false
        // branch.
        if (this.isButton) {
            composer.T(-561291125);
            y1.a(androidx.compose.foundation.layout.t0.l(modifier, 24), ((androidx.compose.ui.graphics.A) composer.k(androidx.compose.material3.J.a)).a, 0.0F, 0L, 0, composer, 6, 28);
            composer.p(false);
        } else {
            composer.T(-561167776);
            androidx.compose.ui.graphics.vector.f vector = org.jetbrains.compose.resources.o.d(this.icon, composer);
            // The tint is a fixed colour constant, not derived from the theme or the icon.
            long tint = androidx.compose.ui.graphics.A.d_3;
            androidx.compose.material3.o0.b(vector, null, androidx.compose.foundation.layout.t0.f(modifier, 34), tint, composer, 3504, 0);
            composer.p(false);
        }
    }
}
