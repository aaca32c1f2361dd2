/*
 * Composable two-argument function that dispatches by a kind code to one of six renderers, each
 * fed the first through fifth slots, a composer and a flag word. Two typed constructors fix kinds
 * 0 and 1 with their own slot layout; the third stores the slots as given, so the caller must
 * match the casts the chosen branch performs. Every branch casts rawChanged to Integer and
 * otherwise ignores it.
 */
package compose.common;

import androidx.compose.animation.w0;
import androidx.compose.foundation.lazy.staggeredgrid.y;

import compose.creation.CreationState;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import models.UserInfo;
import models.Workflow;

public final class MultiLambda implements kotlin.jvm.functions.n {
    /**
     * 0 and 1 come from the typed constructors; anything outside 0 to 4 reaches the default
     * branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final kotlin.Function fifth;

    /**
     * For kind 1 this holds the index passed to PresetPicker.a; for kind 0 it goes unchanged as
     * the last argument of d.a; for the other kinds it gets bit 1 set to form the flags.
     */
    public final int changed;

    /**
     * Kind 0 slots: modifier in first, content second, foreground third, listState fourth and
     * horizontalArrangement fifth.
     */
    public MultiLambda(androidx.compose.ui.q modifier, androidx.compose.runtime.internal.a content, androidx.compose.runtime.internal.a foreground, y listState, kotlin.jvm.functions.n horizontalArrangement, int i, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = content;
        this.third = foreground;
        this.fourth = listState;
        this.fifth = horizontalArrangement;
        this.changed = changed;
    }

    /**
     * Kind 1 stores the index in changed instead of a flag word, so case 1 takes its flags from
     * the constant 24577.
     */
    public MultiLambda(CreationState creationState, List items, int index, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.q modifier, androidx.compose.runtime.internal.a content, int i) {
        this.kind = 1;
        this.third = creationState;
        this.fourth = items;
        this.changed = index;
        this.fifth = onSelect;
        this.first = modifier;
        this.second = content;
    }

    /**
     * The branch casts fix what each slot must hold: kind 3 needs fourth as a Function1 and fifth
     * as a Function0, whereas kinds 2, 4 and the default branch need fourth as a Function0 (third
     * too, for the default branch) and fifth as a Function1.
     */
    public MultiLambda(Object first, Object second, Object third, kotlin.Function fourth, kotlin.Function fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
                ((Integer) rawChanged).intValue();
                // Flags for kinds 0 and 1 come from the fixed constants 4535 and 24577; kinds 2
                // and up use changed | 1.
                int changed = androidx.compose.runtime.d.a0(4535);
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.second;
                androidx.compose.runtime.internal.a foreground = (androidx.compose.runtime.internal.a) this.third;
                kotlin.jvm.functions.n horizontalArrangement = (kotlin.jvm.functions.n) this.fifth;
                int flags = this.changed;
                com.meituan.android.common.locate.wifi.d.a((androidx.compose.ui.q) this.first, content, foreground, (y) this.fourth, horizontalArrangement, composer, changed, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(24577);
                CreationState creationState = (CreationState) this.third;
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.second;
                com.meituan.android.common.unionid.oneid.network.PresetPicker.a(creationState, (List) this.fourth, this.changed, (kotlin.jvm.functions.Function1) this.fifth, (androidx.compose.ui.q) this.first, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(this.changed | 1);
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fifth;
                // Kind 2 needs first as a String, second a w0 and third an animation.o, passed to
                // e.g in slot order.
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.g((String) this.first, (w0) this.second, (androidx.compose.animation.o) this.third, action, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(this.changed | 1);
                N.f((String) this.first, (String) this.second, (String) this.third, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function0) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(this.changed | 1);
                Workflow workflow = (Workflow) this.first;
                Map values = (Map) this.third;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fifth;
                // Kind 4 and the default branch both take a Workflow and a UserInfo first; they
                // differ in the third slot, a Map here against a Function0 there, and in the
                // callee, N.e against N.k.
                com.meituan.android.common.kitefly.N.e(workflow, (UserInfo) this.second, values, action, callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 5 and every value outside 0 to 4 reach this branch.
            default: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(this.changed | 1);
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fifth;
                com.meituan.android.common.kitefly.N.k((Workflow) this.first, (UserInfo) this.second, (kotlin.jvm.functions.Function0) this.third, action, callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
