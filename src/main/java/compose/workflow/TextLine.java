/*
 * Passes a modifier chain, a text style and a count to N.f, building the chain from a brush and
 * shape f.a in one of two ways chosen by kind. Unlike TextBadge, g.c with the shape is applied
 * last, after padding or sizing, rather than right after p.e. In both cases, when the low two bits
 * of changedArg equal 2 and composer.z() returns true, the chain is skipped and composer.N() is
 * called instead.
 */
package compose.workflow;

import androidx.compose.foundation.layout.t0;
import androidx.compose.runtime.p;
import androidx.compose.ui.graphics.N;
import androidx.compose.ui.q;
import androidx.compose.ui.text.K;

import kotlin.Unit;

public final class TextLine implements kotlin.jvm.functions.n {

    public final int kind;
    public final N brush;
    public final K textStyle;
    /**
     * count is handed unchanged to N.f as its third argument on every build.
     */
    public final int count;

    public TextLine(N brush, K textStyle, int count, int kind) {
        this.kind = kind;
        this.brush = brush;
        this.textStyle = textStyle;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p composer = (p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    androidx.compose.ui.n modifier = androidx.compose.ui.n.b;
                    androidx.compose.foundation.shape.e shape = androidx.compose.foundation.shape.f.a;
                    // Kind 0 applies p.e, then t0.s, then b.t with 4 on both axes, and finally
                    // g.c.
                    q lineModifier = t0.s(androidx.compose.foundation.p.e(modifier, this.brush, shape, 4), null, 3);
                    float padding = 4;
                    com.meituan.android.common.kitefly.N.f(androidx.compose.ui.draw.g.c(androidx.compose.foundation.layout.b.t(lineModifier,
                            padding, padding), shape), this.textStyle, this.count, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                p composer = (p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    androidx.compose.ui.n modifier = androidx.compose.ui.n.b;
                    androidx.compose.foundation.shape.e shape = androidx.compose.foundation.shape.f.a;
                    // Every kind other than 0 lands here, so an unlisted kind gets the t0.e(1.0f),
                    // t0.r, b.u(0.0f, 12) chain.
                    com.meituan.android.common.kitefly.N.f(androidx.compose.ui.draw.g.c(androidx.compose.foundation.layout.b.u(t0.r(t0.e(androidx.compose.foundation.p.e(modifier,
                            this.brush, shape, 4), 1.0f)), 0.0f, 12, 1), shape), this.textStyle, this.count, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
