/*
 * Passes the button text of a DisplayConfiguration, a modifier chain and a text style to N.b,
 * building the chain from a brush and shape f.a in one of two ways chosen by kind. Kind 0 applies
 * t0.s and then padding of 4 on both axes through b.t. Any other kind applies t0.e with 1.0f, then
 * t0.r, then b.u with 0.0f and 12. In both cases, when the low two bits of changedArg equal 2 and
 * composer.z() returns true, composer.N() is called and N.b is not.
 */
package compose.workflow;

import androidx.compose.foundation.layout.t0;
import androidx.compose.runtime.p;
import androidx.compose.ui.graphics.N;
import androidx.compose.ui.q;
import androidx.compose.ui.text.K;

import kotlin.Unit;

import models.DisplayConfiguration;

public final class TextBadge implements kotlin.jvm.functions.n {

    public final int kind;
    public final DisplayConfiguration item;
    public final N brush;
    public final K textStyle;

    public TextBadge(DisplayConfiguration item, N brush, K textStyle, int kind) {
        this.kind = kind;
        this.item = item;
        this.brush = brush;
        this.textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p composer = (p) composerArg;
                // Mask 3 keeps bits 0 and 1, so changed 2 or 6 can take this branch, while 0 or 3
                // always build the chain.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    String str = this.item.getButtonText();
                    androidx.compose.ui.n modifier = androidx.compose.ui.n.b;
                    androidx.compose.foundation.shape.e shape = androidx.compose.foundation.shape.f.a;
                    // The same shape is given to both p.e and g.c, so both steps use f.a.
                    q badgeModifier = t0.s(androidx.compose.ui.draw.g.c(androidx.compose.foundation.p.e(modifier, this.brush, shape, 4), shape), null,
                            3);
                    float padding = 4;
                    com.meituan.android.common.kitefly.N.b(str, androidx.compose.foundation.layout.b.t(badgeModifier, padding, padding), this.textStyle,
                            composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                p composer = (p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    String str = this.item.getButtonText();
                    androidx.compose.ui.n modifier = androidx.compose.ui.n.b;
                    androidx.compose.foundation.shape.e shape = androidx.compose.foundation.shape.f.a;
                    com.meituan.android.common.kitefly.N.b(str,
                            androidx.compose.foundation.layout.b.u(t0.r(t0.e(androidx.compose.ui.draw.g.c(androidx.compose.foundation.p.e(modifier,
                            this.brush, shape, 4), shape), 1.0f)), 0.0f, 12, 1), this.textStyle, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
