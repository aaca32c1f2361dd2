// Stand-in for androidx.core's WindowInsetsControllerCompat implementation before Android 11,
// under the short name the code uses (x0); y0 (Android 11) and z0 (Android 15) extend it.
// G sets whether the status bar draws dark icons (for a light background).
package androidx.core.view;

import android.view.View;
import android.view.Window;

public class x0 {
    protected final Window window;

    public x0(Window window) {
        this.window = window;
    }

    public void G(boolean lightStatusBar) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
