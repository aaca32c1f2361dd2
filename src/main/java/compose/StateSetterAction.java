/*
 * Performs one small change, chosen by classId, on the single Z state given to the constructor.
 * Most ids write a fixed value: TRUE for 0, 6, 8 and 25; FALSE for 1, 2, 5, 9, 15, 17, 18, 21, 26,
 * 27, 28 and any id not listed; null for 3, 4, 16, 22 and 23; and the integer 0 for 7. Ids 11 to
 * 14, 19 and 20 go through AppIdFactory.setFlag or PagerComposables.updateFlag instead. Only ids
 * 10 and 24 return something other than Unit.
 */
package compose;

import com.meituan.android.common.unionid.oneid.appid.AppIdFactory;
import com.sankuai.meituan.kernel.net.tunnel.PagerComposables;

import compose.adaptive.NodeStack;

import viewmodels.ProfileSubmitting;

public final class StateSetterAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.Z state;

    public final int classId;

    public StateSetterAction(final int classId, final androidx.compose.runtime.Z state) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Unit and the state are fetched once, before the switch, so every branch shares them. The
        // branches differ only in what they write or return.
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final androidx.compose.runtime.Z state = this.state;
        switch (this.classId) {
            default: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 28: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 27: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 26: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 25: {
                state.setValue((Object)Boolean.TRUE);
                return unit;
            }

            case 24: {
                // Returns a Boolean instead of Unit: true only while the state holds a
                // ProfileSubmitting value, and false for any other value or for null.
                return state.getValue() instanceof ProfileSubmitting;
            }

            case 23: {
                // Reading the field makes sure GalleryScreens is initialized
                final androidx.compose.ui.graphics.N gradientBrush = compose.gallery.GalleryScreensKt.getGradientBrush();
                state.setValue((Object)null);
                return unit;
            }

            case 22: {
                state.setValue((Object)null);
                return unit;
            }

            case 21: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 20: {
                // Ids 19 and 20 differ only in the flag passed to PagerComposables.updateFlag:
                // true for 19 and false for 20. How the state changes is decided inside that
                // method.
                PagerComposables.updateFlag(state, false);
                return unit;
            }

            case 19: {
                PagerComposables.updateFlag(state, true);
                return unit;
            }

            case 18: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 17: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 16: {
                state.setValue((Object)null);
                return unit;
            }

            case 15: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 14: {
                // Ids 13 and 14 pass true to AppIdFactory.setFlag, and ids 11 and 12 pass false,
                // each with the same state.
                AppIdFactory.setFlag(state, true);
                return unit;
            }

            case 13: {
                AppIdFactory.setFlag(state, true);
                return unit;
            }

            case 12: {
                AppIdFactory.setFlag(state, false);
                return unit;
            }

            case 11: {
                AppIdFactory.setFlag(state, false);
                return unit;
            }

            case 10: {
                final NodeStack nodeStack = new NodeStack();
                ((kotlin.jvm.functions.Function1)state.getValue()).invoke((Object)nodeStack);
                return nodeStack;
            }

            case 9: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 8: {
                state.setValue((Object)Boolean.TRUE);
                return unit;
            }

            case 7: {
                // Id 7 is the only branch that writes a number, the boxed Integer 0, rather than a
                // Boolean or null.
                state.setValue((Object)0);
                return unit;
            }

            case 6: {
                state.setValue((Object)Boolean.TRUE);
                return unit;
            }

            case 5: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 4: {
                state.setValue((Object)null);
                return unit;
            }

            case 3: {
                state.setValue((Object)null);
                return unit;
            }

            case 2: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 1: {
                state.setValue((Object)Boolean.FALSE);
                return unit;
            }

            case 0: {
                state.setValue((Object)Boolean.TRUE);
                return unit;
            }
        }
    }
}
