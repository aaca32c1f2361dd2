/*
 * Renders a stored string through q3.b in one of four preset styles chosen by mode, as a Function2
 * that takes a composer and a changed value. Each branch first checks the changed bits and the
 * composer, and may call composer.N() instead of drawing.
 */
package compose.creation;

import androidx.compose.material3.q3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final int mode;
    public final String text;

    public TextComposable(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerObject;
        // Mode 0 passes only the text; mode 1 adds 2 and 1 in the int slots around the boolean;
        // mode 2 also passes a modifier with 20 in its second slot, a color, a size of 24, a font
        // weight and a style value of 3; any other mode substitutes a fixed string when text is
        // null.
        switch (this.mode) {
            case 0:
                // Only the low two bits of changed matter: a changed of 2 or 6 gives 2, so
                // composer.z() is consulted, while 0 or 3 always draws.
                if ((((Number) changed).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    q3.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    q3.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) changed).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    q3.b(this.text, androidx.compose.foundation.layout.b.w(androidx.compose.ui.n.b, 0.0f, 20, 0.0f, 0.0f, 13), androidx.compose.ui.graphics.A.d_3, com.sankuai.meituan.skyeye.library.core.d.r(24), androidx.compose.ui.text.font.n.j, 0L, new androidx.compose.ui.text.style.i(3), 0L, 2, false, 1, 0, null, null, composer, 200112, 3120, 120272);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Placeholder hint when no text is set
                    String str = this.text;
                    // Only null triggers the fallback; an empty string is drawn as it is.
                    if (str == null) {
                        str = "请输入文本内容";
                    }
                    q3.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
