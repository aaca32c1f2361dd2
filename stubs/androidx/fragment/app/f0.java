// Stand-in for androidx.fragment's pop-back-stack operation under the short name the code uses
// (f0): run by the manager (x), it takes the back stack's last transaction away, or, given a name,
// those above the one of that name (flags 1: that one too), removing the fragments they added.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.List;

public final class f0 {
    private final FragmentManager manager;
    private final String name;
    /**
     * Never read here; AndroidX, given no name, pops back to the entry with this id.
     */
    private final int id;
    private final int flags;

    public f0(FragmentManager manager, String name, int id, int flags) {
        this.manager = manager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }

    void run() {
        h0 host = (h0) manager;
        List<a> stack = host.backStack;
        int last = stack.size() - 1;
        int stop = last;
        if (name != null) {
            while (stop >= 0 && !name.equals(stack.get(stop).name)) {
                stop--;
            }
            if (stop < 0) {
                return;
            }
            if ((flags & 1) == 0) {
                stop++;
            }
        }
        for (int index = last; index >= stop && index >= 0; index--) {
            for (Fragment fragment : stack.remove(index).committed) {
                host.fragments.remove(fragment);
                if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
                }
                fragment.host = null;
            }
        }
    }
}
