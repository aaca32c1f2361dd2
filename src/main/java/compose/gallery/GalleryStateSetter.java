/*
 * Writes flow emissions into a single state holder, with kind deciding how each emitted value is
 * read. Kind 0 stores a List and kind 1 stores a Boolean. Any other kind reacts only to Authorized
 * auth states, passing the holder and true to a helper. Every branch returns Unit directly.
 */
package compose.gallery;

import java.util.List;

import repositories.AuthState;
import repositories.Authorized;

public final class GalleryStateSetter implements kotlinx.coroutines.flow.FlowCollector {

    public final int kind;
    public final androidx.compose.runtime.Z target;

    public GalleryStateSetter(int kind, androidx.compose.runtime.Z target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object ctx, kotlin.coroutines.Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.Z state = this.target;

        switch (this.kind) {
            case 0:
                List value = (List) ctx;
                androidx.compose.ui.graphics.N gradientBrush = compose.gallery.GalleryScreensKt.getGradientBrush();

                state.setValue(value);
                return unit;

            case 1:
                Boolean value2 = (Boolean) ctx;

                boolean bool = value2.booleanValue();

                state.setValue(value2);
                return unit;

            default:
                // Non-Authorized states leave the holder as it was. A null emission passes the
                // cast, fails instanceof and is ignored, while a non-AuthState emission throws
                // ClassCastException.
                if ((AuthState) ctx instanceof Authorized) {

                    com.meituan.android.common.kitefly.N.i(state, true);
                }
                return unit;
        }
    }
}
