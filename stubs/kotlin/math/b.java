// Stand-in under the short name the lowered code uses (kotlin.math.b) for navigation-compose's
// rememberNavController: one controller per place in the composition.
package kotlin.math;

import androidx.compose.runtime.p;
import androidx.navigation.A;
import androidx.navigation.L;

public final class b {
    private b() {
    }

    public static A x(L[] navigators, p composer) {
        Object kept = composer.I();
        if (kept instanceof A) {
            return (A) kept;
        }
        A controller = new A(composer.context);
        composer.d0(controller);
        return controller;
    }
}
