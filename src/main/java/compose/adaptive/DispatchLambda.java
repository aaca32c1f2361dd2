/*
 * Composable two-argument function that stores four untyped slots and, by a kind code, casts them
 * to the argument types of one of five renderers. The two typed constructors fix kinds 3 and 4 and
 * their slot layout; the general constructor takes any kind, leaving it to the caller to store
 * objects that match the casts of that branch. Each branch passes the composer and a flag word
 * built from its own constant.
 */
package compose.adaptive;

import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import com.meituan.android.common.kitefly.N;

import compose.common.StateHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.n;

import repositories.CreatorRecommend;
import repositories.SocialMessage;

import viewmodels.TextInputState;

public final class DispatchLambda implements n {
    /**
     * Chooses the switch branch in n; any value outside 0 to 3 falls to the default branch, which
     * is the one kind 4 uses.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final kotlin.Function fourth;

    /**
     * General constructor: the slots must match the casts of the chosen kind, e.g. kind 0 needs
     * first as a ui.n modifier, second a String, third an AdaptiveStyle and fourth a Function1; a
     * mismatch surfaces only as a ClassCastException when n runs.
     */
    public DispatchLambda(Object first, Object second, Object third, kotlin.Function fourth, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 3 layout: second and third hold the two Function0 actions and fourth the Function1
     * callback; case 3 passes them to G as second, fourth, third.
     */
    public DispatchLambda(CreatorRecommend first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function1 fourth, kotlin.jvm.functions.Function0 third, int i) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Kind 4 layout: fourth holds the Function1 that j.g receives right after the SocialMessage,
     * with second and third following it.
     */
    public DispatchLambda(SocialMessage first, kotlin.jvm.functions.Function1 fourth, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 third, int i) {
        this.kind = 4;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                p composer = (p) rawComposer;
                ((Integer) rawChanged).intValue();
                // Every branch casts rawChanged and discards it, taking the flags from its own
                // constant (1 here, 24631, 3073 and 49 in the others).
                int changed = androidx.compose.runtime.d.a0(1);
                String label = (String) this.second;
                AdaptiveStyle style = (AdaptiveStyle) this.third;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fourth;
                com.android.meituan.multiprocess.f.b((androidx.compose.ui.n) this.first, label, style, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                p composer = (p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(24631);
                androidx.compose.ui.i alignment = (androidx.compose.ui.i) this.second;
                StateHolder state = (StateHolder) this.third;
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.fourth;
                N.c((q) this.first, alignment, state, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                p composer = (p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(3073);
                List items = (List) this.first;
                TextInputState inputState = (TextInputState) this.second;
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.fourth;
                com.meituan.android.downloadmanager.retrofit.a.a(items, inputState, (q) this.third, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                p composer = (p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(49);
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.third;
                com.meituan.passport.interceptor.c.G((CreatorRecommend) this.first, (kotlin.jvm.functions.Function0) this.second, callback, action, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 4 and any unknown kind land here, so an unexpected kind fails with a
            // ClassCastException unless first holds a SocialMessage.
            default: {
                p composer = (p) rawComposer;
                ((Integer) rawChanged).intValue();
                int changed = androidx.compose.runtime.d.a0(1);
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.second;
                kotlin.jvm.functions.Function1 thirdCallback = (kotlin.jvm.functions.Function1) this.third;
                com.sankuai.meituan.location.collector.utils.j.g((SocialMessage) this.first, (kotlin.jvm.functions.Function1) this.fourth, secondCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
