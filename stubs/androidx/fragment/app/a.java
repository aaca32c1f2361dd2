// Stand-in for androidx.fragment's BackStackRecord (a fragment transaction) under the short name
// the code uses (a), made on a fragment manager: d adds a fragment (operation 1) into a container,
// l removes one, e replaces the fragments of a container by one, c puts the transaction on the
// manager's back stack under a name, i commits, attaching the added fragments to the manager's
// activity and putting their views in their containers, and taking the removed ones and their
// views out; b, c, d_3, e are the enter/exit animations and f the transition (this host plays none);
// k hides a fragment's view and n shows it.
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
    private final List<Integer> replaced = new ArrayList<>();
    final List<Fragment> committed = new ArrayList<>();
    String name;
    private boolean toBackStack;
    public int b;
    public int c;
    public int d_3;
    public int e;
    public int f;

    public a(h0 manager) {
        this.manager = manager;
    }

    public a(FragmentManager manager) {
        this((h0) manager);
    }

    /** Hides the fragment's view. */
    public void k(Fragment fragment) {
        if (fragment.view != null) {
            fragment.view.setVisibility(View.GONE);
        }
    }

    /** Shows the fragment's view. */
    public void n(Fragment fragment) {
        if (fragment.view != null) {
            fragment.view.setVisibility(View.VISIBLE);
        }
    }

    /** Removes an added fragment and its view when the transaction commits. */
    public void l(Fragment fragment) {
        removed.add(fragment);
    }

    public void d(int containerViewId, Fragment fragment, String tag, int operation) {
        // Operations other than 1 are ignored here, unlike AndroidX's doAddOp, which also records
        // others (replace is 2).
        if (operation == 1) {
            fragment.tag = tag;
            added.add(fragment);
            containers.add(containerViewId);
        }
    }

    /** Replaces the fragments shown in the container by this one. */
    public void e(int containerViewId, Fragment fragment, String tag) {
        replaced.add(containerViewId);
        d(containerViewId, fragment, tag, 1);
    }

    /** Puts the transaction, once committed, on the manager's back stack under this name. */
    public void c(String name) {
        this.name = name;
        toBackStack = true;
    }

    public int i(boolean allowStateLoss, boolean now) {
        for (Integer containerId : replaced) {
            View container = manager.host.findViewById(containerId);
            for (Fragment shown : new ArrayList<>(manager.fragments)) {
                if (shown.view != null && container != null && shown.view.getParent() == container) {
                    removed.add(shown);
                }
            }
        }
        replaced.clear();
        committed.clear();
        committed.addAll(added);
        if (toBackStack) {
            manager.backStack.add(this);
        }
        for (int index = 0; index < added.size(); index++) {
            Fragment fragment = added.get(index);
            fragment.host = manager.host;
            manager.fragments.add(fragment);
            // onAttach is never called here, unlike AndroidX, which calls it before onCreate.
            fragment.onCreate(null);
            for (com.meituan.met.mercury.load.retrofit.AppConfig callbacks : manager.lifecycleCallbacks) {
                callbacks.onFragmentCreated(fragment);
            }
            if (fragment instanceof DialogFragment && containers.get(index) == 0) {
                ((DialogFragment) fragment).makeDialog();
            }
            View found = manager.host.findViewById(containers.get(index));
            ViewGroup container = found instanceof ViewGroup ? (ViewGroup) found : null;
            fragment.view = fragment.onCreateView(LayoutInflater.from(manager.host), container, null);
            if (fragment.view != null) {
                if (container != null) {
                    container.addView(fragment.view);
                }
                fragment.onViewCreated(fragment.view, null);
                for (com.meituan.met.mercury.load.retrofit.AppConfig callbacks : manager.lifecycleCallbacks) {
                    callbacks.onFragmentViewCreated(fragment);
                }
            }
            if (fragment instanceof DialogFragment && containers.get(index) == 0) {
                ((DialogFragment) fragment).showDialog();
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
        // Always -1 here, even when put on the back stack, where AndroidX returns the entry's
        // index.
        return -1;
    }
}
