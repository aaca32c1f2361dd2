// Stand-in for Compose's hit-path node (short name f; Compose's pointer input is not served): the
// pointer-input node it delivers to (c_3, m telling whether it is attached), the pointer ids it
// tracks (d, b_3 counting them) and its child nodes. e passes an event down to the children and
// tells whether one took it; o cancels them; n drops the detached ones.
package androidx.compose.ui.input.pointer;

import androidx.compose.runtime.collection.d;

public class f {
    public final Ids d = new Ids();
    public final Target c_3 = new Target();
    public final d<f> children = new d<>(new f[16]);

    public boolean e(androidx.collection.o changes, androidx.compose.ui.layout.x coordinates, Object event, boolean inBounds) {
        if (!c_3.m || d.b_3 == 0) {
            return false;
        }
        boolean dispatched = true;
        for (int i = 0; i < children.c; i++) {
            dispatched = children.a[i].e(changes, coordinates, event, inBounds) || dispatched;
        }
        return dispatched;
    }

    public void o() {
        for (int i = 0; i < children.c; i++) {
            children.a[i].o();
        }
        children.g();
    }

    public void n() {
        for (int i = children.c - 1; i >= 0; i--) {
            f child = children.a[i];
            if (!child.c_3.m) {
                child.o();
                children.n(i);
            } else {
                child.n();
            }
        }
    }

    public static final class Ids {
        public int b_3;
    }

    public static final class Target {
        public boolean m;
    }
}
