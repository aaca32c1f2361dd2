// Stand-in for androidx.fragment's FragmentManager under the short name the code uses (h0): the
// fragments an activity hosts (the FragmentManager that part of the code names by its long name).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class h0 extends FragmentManager {
    FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();
    /** The committed transactions put on the back stack, oldest first. */
    final List<a> backStack = new ArrayList<>();

    public h0() {
    }

    h0(FragmentActivity host) {
        this.host = host;
    }

    /**
     * The live list: changes by callers alter the manager, unlike AndroidX, which hands out a
     * copy.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    /** The added fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        for (int index = fragments.size() - 1; index >= 0; index--) {
            Fragment fragment = fragments.get(index);
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** The added page fragment with this tag, or null. */
    public H E(String tag) {
        return (H) findFragmentByTag(tag);
    }

    /** Runs the transactions still waiting; transactions here commit at once, so none wait. */
    public boolean C() {
        return false;
    }

    /** The fragment store under its short name (c): f gives the added fragments. */
    public final Store c = new Store();

    public final class Store {
        public List<Fragment> f() {
            return fragments;
        }
    }
}
