// Stand-in for AndroidX's ListViewAutoScrollHelper under its short name (androidx.core is not
// served here): o while scrolling, m on the first step after a start, n until the first move
// cancels the list's touch, a the scroller, c the touched view, q the list; e tells whether the
// list can still scroll the scroller's way.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class d {
    public boolean o;
    public boolean m;
    public boolean n;
    public final a a = new a();
    public final View c;
    public final ListView q;

    public d(ListView list) {
        this.c = list;
        this.q = list;
    }

    public boolean e() {
        return a.d_3 != 0 && q.canScrollList(a.d_3);
    }
}
