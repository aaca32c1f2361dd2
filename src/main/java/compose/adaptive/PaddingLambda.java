/*
 * Composable two-argument function that builds a padding value from one of two stored ints and
 * hands it, with the composer, to a stored content block. The padding is rebuilt on every
 * rendering call rather than stored.
 */
package compose.adaptive;

import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.p;
import androidx.compose.ui.layout.m0;

import kotlin.Unit;
import kotlin.jvm.functions.n;

public final class PaddingLambda implements n {
    public final boolean vertical;

    public final m0 measurable;

    public final int startPadding;

    public final int endPadding;

    public final androidx.compose.runtime.internal.a content;

    public PaddingLambda(boolean vertical, m0 measurable, int startPadding, int endPadding, androidx.compose.runtime.internal.a content) {
        this.vertical = vertical;
        this.measurable = measurable;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.content = content;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        p composer = (p) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // skip when the composer reports the inputs as unchanged
        if ((intValue & 0x3) == 2) {
            if (composer.z()) {
                composer.N();
            } else {
                // When vertical is true, measurable.N(startPadding) goes in the fourth argument of
                // b.d with mask 7; otherwise measurable.N(endPadding) goes in the first with mask
                // 14, and the remaining arguments are 0.
                k0 padding = this.vertical ? androidx.compose.foundation.layout.b.d(0.0F, 0.0F, 0.0F, this.measurable.N(this.startPadding), 7) : androidx.compose.foundation.layout.b.d(this.measurable.N(this.endPadding), 0.0F, 0.0F, 0.0F, 14);
                this.content.g(padding, composer, Integer.valueOf(0));
            }
        } else {
            // The same build as in the skip-check branch, reached whenever the low two bits of
            // rawChanged are not 2 (e.g. 0 or 1), without consulting z().
            k0 padding = this.vertical ? androidx.compose.foundation.layout.b.d(0.0F, 0.0F, 0.0F, this.measurable.N(this.startPadding), 7) : androidx.compose.foundation.layout.b.d(this.measurable.N(this.endPadding), 0.0F, 0.0F, 0.0F, 14);
            this.content.g(padding, composer, Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
