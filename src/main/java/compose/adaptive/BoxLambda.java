/*
 * Composable two-argument function that renders an AdaptiveConfig's content block through f.a, or
 * skips when the skip test passes. The mode 0 branch and the default branch run the same steps, so
 * the value of mode does not change what is rendered.
 */
package compose.adaptive;

import androidx.compose.runtime.p;

import kotlin.Unit;
import kotlin.jvm.functions.n;

public final class BoxLambda implements n {
    public final int mode;

    public final AdaptiveConfig config;

    public BoxLambda(AdaptiveConfig config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        switch (this.mode) {
            case 0: {
                p composer = (p) rawComposer;
                // skip when the composer reports the inputs as unchanged
                if ((((Number) rawChanged).intValue() & 0x3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    com.android.meituan.multiprocess.f.a(this.config.content, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                p composer = (p) rawComposer;
                // Same test as in case 0: the low two bits of rawChanged must equal 2 (for example
                // 6 & 3 = 2) and z() must return true before N() is called instead of rendering.
                if ((((Number) rawChanged).intValue() & 0x3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    com.android.meituan.multiprocess.f.a(this.config.content, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
