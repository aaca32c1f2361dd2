/*
 * Holds untyped data, modifier and option values and casts them only when n runs. The cast types
 * depend on kind: kind 0 treats them as topic data, an androidx.compose.ui.n and a Function1 for
 * P.e, and any other kind treats them as a String, a q and a K for N.b.
 */
package compose.topic;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;
import androidx.compose.ui.q;
import androidx.compose.ui.text.K;

import com.meituan.android.common.kitefly.N;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;
import repositories.TopicDetailDTO;

public final class TextSlotLambda implements n {
    public final Object data;
    public final q modifier;
    /**
     * Typed as Object because its required type depends on kind: Function1 for kind 0, K
     * otherwise.
     */
    public final Object option;
    public final int changedFlags;
    public final int kind;

    public TextSlotLambda(Object data, q modifier, Object option, int changedFlags, int kind) {
        this.kind = kind;
        this.data = data;
        this.modifier = modifier;
        this.option = option;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        int current = this.kind;
        p composer = (p) arg;
        ((Integer) changedArg).getClass();
        switch (current) {
            case 0:
                int flags = d.a0(this.changedFlags | 1);
                // Wrongly typed data, modifier or option throws ClassCastException here at call
                // time, not at construction.
                P.e((TopicDetailDTO) this.data, (androidx.compose.ui.n) this.modifier, (Function1) this.option, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = d.a0(this.changedFlags | 1);
                // The modifier is passed as the stored q without a further cast.
                N.b((String) this.data, this.modifier, (K) this.option, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
