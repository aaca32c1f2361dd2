// Stand-in for AndroidX's FragmentManager under its long name, as part of the code writes it: the
// manager the short-named h0 is; it finds the added fragments, counts its back stack (H) and runs
// an operation on it (x, such as f0's pop).
package androidx.fragment.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();

    public abstract Fragment findFragmentByTag(String tag);

    public int H() {
        return ((h0) this).backStack.size();
    }

    public void x(f0 operation, boolean allowStateLoss) {
        operation.run();
    }
}
