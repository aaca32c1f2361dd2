// Stand-in for androidx.fragment's BackStackRecord (a fragment transaction) under the short name
// the code uses (a), made on a fragment manager: d adds a fragment (operation 1) into a container,
// i commits, attaching the added fragments to the manager's activity.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final h0 manager;
    private final List<Fragment> added = new ArrayList<>();

    public a(h0 manager) {
        this.manager = manager;
    }

    public void d(int containerViewId, Fragment fragment, String tag, int operation) {
        if (operation == 1) {
            added.add(fragment);
        }
    }

    public int i(boolean allowStateLoss, boolean now) {
        for (Fragment fragment : added) {
            fragment.host = manager.host;
            manager.fragments.add(fragment);
        }
        added.clear();
        return -1;
    }
}
