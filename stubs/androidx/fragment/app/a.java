// Stand-in for androidx.fragment's BackStackRecord (a fragment transaction) under the short name
// the code uses (a), made on a fragment manager: d adds a fragment (operation 1) into a container,
// l removes one, i commits, attaching the added fragments to the manager's activity and putting
// their views in their containers, and taking the removed ones and their views out.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final h0 manager;
    private final List<Fragment> added = new ArrayList<>();
    private final List<Integer> containers = new ArrayList<>();
    private final List<Fragment> removed = new ArrayList<>();

    public a(h0 manager) {
        this.manager = manager;
    }

    public a(FragmentManager manager) {
        this((h0) manager);
    }

    /** Removes an added fragment and its view when the transaction commits. */
    public void l(Fragment fragment) {
        removed.add(fragment);
    }

    public void d(int containerViewId, Fragment fragment, String tag, int operation) {
        if (operation == 1) {
            fragment.tag = tag;
            added.add(fragment);
            containers.add(containerViewId);
        }
    }

    public int i(boolean allowStateLoss, boolean now) {
        for (int index = 0; index < added.size(); index++) {
            Fragment fragment = added.get(index);
            fragment.host = manager.host;
            manager.fragments.add(fragment);
            fragment.onCreate(null);
            View found = manager.host.findViewById(containers.get(index));
            ViewGroup container = found instanceof ViewGroup ? (ViewGroup) found : null;
            fragment.view = fragment.onCreateView(LayoutInflater.from(manager.host), container, null);
            if (fragment.view != null) {
                if (container != null) {
                    container.addView(fragment.view);
                }
                fragment.onViewCreated(fragment.view, null);
            }
        }
        for (Fragment fragment : removed) {
            manager.fragments.remove(fragment);
            if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
        }
        added.clear();
        containers.clear();
        removed.clear();
        return -1;
    }
}
