// Stand-in for androidx.core's WindowInsetsCompat (androidx.core is not served): the system
// window insets of a platform WindowInsets; d is the top inset, a the bottom one, in pixels.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    public int a() {
        return insets.getSystemWindowInsetBottom();
    }
}
