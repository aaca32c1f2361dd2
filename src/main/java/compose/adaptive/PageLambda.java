/*
 * Composable two-argument function that passes one stored content block to one of three renderers
 * chosen by kind: f.a for 0, CreationButtons.CreationBackground for 1 and F.b for any other value.
 */
package compose.adaptive;

import androidx.compose.runtime.p;

import compose.creation.CreationButtons;

import kotlin.Unit;
import kotlin.collections.F;
import kotlin.jvm.functions.n;

public final class PageLambda implements n {
    public final int kind;

    public final androidx.compose.runtime.internal.a content;

    public PageLambda(androidx.compose.runtime.internal.a content, int i, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        p composer = (p) rawComposer;
        ((Integer) rawChanged).intValue();
        int changed;
        switch (kind) {
            case 0: {
                // Kind 0 derives its flags from 1, while kind 1 and every other value use 7;
                // rawChanged is only cast to Integer and discarded.
                changed = androidx.compose.runtime.d.a0(1);
                com.android.meituan.multiprocess.f.a(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                changed = androidx.compose.runtime.d.a0(7);
                CreationButtons.CreationBackground(this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                changed = androidx.compose.runtime.d.a0(7);
                F.b(this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
