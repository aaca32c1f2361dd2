// Stand-in for androidx.core's WindowInsetsControllerCompat implementation from Android 11 (y0):
// the light status bar goes through the window's insets controller.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

public class y0 extends x0 {
    public y0(Window window) {
        super(window);
    }

    @Override
    public void G(boolean lightStatusBar) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(
                    lightStatusBar ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }
}
