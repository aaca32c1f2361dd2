/*
 * Builds one of three pieces of content when n is invoked, chosen by mode, all driven by the same
 * progress state and action. Mode 2 builds a modifier from t0.e and a ZIndexElement of 1, then
 * calls j.c with a new mode-1 instance as its content. Mode 1 wraps the action in a remembered
 * ActionWrapper and passes it through c.N into y0.e. Mode 0 computes colors from the float in
 * progressState and passes a ScreenContent built around the action into j.a.
 */
package compose;

import androidx.compose.material3.r3;
import androidx.compose.material3.s3;
import androidx.compose.ui.ZIndexElement;
import compose.creation.ActionWrapper;
import compose.gallery.GalleryScreenLambdas;
import unnamed.ScreenContent;

public final class SurfaceContentLambda implements kotlin.jvm.functions.n {
    public final int mode;
    public final androidx.compose.runtime.Z progressState;
    public final kotlin.jvm.functions.Function0 content;

    /**
     * The two-argument constructor always selects mode 0. The other takes the mode explicitly, and
     * any value other than 0 or 1 reaches the default branch.
     */
    public SurfaceContentLambda(androidx.compose.runtime.Z progressState, kotlin.jvm.functions.Function0 content) {
        this.mode = 0;
        this.progressState = progressState;
        this.content = content;
    }

    public SurfaceContentLambda(kotlin.jvm.functions.Function0 content, androidx.compose.runtime.Z progressState, int mode) {
        this.mode = mode;
        this.content = content;
        this.progressState = progressState;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.Z state = this.progressState;
        kotlin.jvm.functions.Function0 action = this.content;
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
                // When the low two bits of the second argument equal 2 and z() returns true, only
                // N() runs and no content is built. Every branch opens with this same guard.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // progressState must hold a Number; its float value is combined with A.b_3
                    // through A.b to make the colors.
                    float f = s3.a;
                    // Colors are built before the content lambda is remembered
                    r3 colors = s3.c(androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.b_3, ((Number) state.getValue()).floatValue()), 0L, composer, 30);
                    androidx.compose.material3.j.a(VersionMigration.titleLambda, null, androidx.compose.runtime.internal.f.b(1808796641, new ScreenContent(8, (kotlin.jvm.functions.Function0) action), composer), null, 0.0f, null, colors, composer, 390, 186);
                }
                return unit;
            case 1:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.z()) {
                    composer2.N();
                } else {
                    composer2.T(755896765);
                    boolean changed = composer2.f(action);
                    Object remembered = composer2.I();
                    // A new ActionWrapper is built and stored through d0 only when f reports true
                    // for the action or I() returns the sentinel l.a. Otherwise the object that
                    // I() returns is reused.
                    if (changed || remembered == androidx.compose.runtime.l.a) {
                        remembered = new ActionWrapper(action, state, 2);
                        composer2.d0(remembered);
                    }
                    kotlin.jvm.functions.Function0 wrappedAction = (kotlin.jvm.functions.Function0) remembered;
                    composer2.p(false);
                    androidx.compose.material3.y0.e(com.meituan.passport.interceptor.c.N(wrappedAction, composer2), null, false, null, GalleryScreenLambdas.listHeaderLambda, composer2, 196608, 30);
                }
                return unit;
            default:
                androidx.compose.runtime.p composer3 = (androidx.compose.runtime.p) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.z()) {
                    composer3.N();
                } else {
                    androidx.compose.ui.q modifier = androidx.compose.foundation.layout.t0.e(androidx.compose.ui.n.b, 1.0f).h(new ZIndexElement(1.0f));
                    float f3 = s3.a;
                    r3 colors = s3.c(androidx.compose.ui.graphics.A.g, 0L, composer3, 30);
                    // The content passed here is a fresh mode-1 instance sharing the same action
                    // and state, so mode 1 is reached through this branch.
                    androidx.compose.material3.j.c(GalleryScreenLambdas.toolbarLambda, modifier, androidx.compose.runtime.internal.f.b(-2106046469, new SurfaceContentLambda(action, state, 1), composer3), null, 0.0f, null, colors, composer3, 438, 184);
                }
                return unit;
        }
    }
}
