// Stand-in for androidx.core's WindowInsetsControllerCompat implementation from Android 15 (z0).
package androidx.core.view;

import android.view.Window;

public class z0 extends y0 {
    public z0(Window window) {
        super(window);
    }
}
