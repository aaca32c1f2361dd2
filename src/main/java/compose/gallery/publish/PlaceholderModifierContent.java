/*
 * A stateless singleton that, when invoked with a p and an int, calls T on the p with a fixed
 * number, builds a new H, then calls p(false) on the p before returning the H.
 */
package compose.gallery.publish;

import androidx.compose.foundation.layout.H;
import androidx.compose.runtime.p;

public final class PlaceholderModifierContent implements kotlin.jvm.functions.n {

    public static final PlaceholderModifierContent INSTANCE = new PlaceholderModifierContent();

    @Override
    public final Object n(Object obj, Object obj2) {
        return invoke((p) obj, ((Number) obj2).intValue());
    }

    /**
     * The int argument is not read, and every call returns a fresh H rather than a shared one.
     */
    private H invoke(p pVar, int i) {
        pVar.T(-1399769826);
        H h = new H();
        pVar.p(false);
        return h;
    }
}
