// Stand-in for androidx.core's OnApplyWindowInsetsListener (androidx.core is not served).
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
