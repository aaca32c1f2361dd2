// Stand-in under the short name the code writes (androidx.recyclerview.widget.H) for RecyclerView's
// ItemDecoration: a(outRect, view, parent) gives the offsets around one item; none by default.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class H {
    public void a(Rect outRect, View view, RecyclerView parent) {
    }
}
