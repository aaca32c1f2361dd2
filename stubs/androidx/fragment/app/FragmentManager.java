// Stand-in for AndroidX's FragmentManager under its long name, as part of the code writes it: the
// manager the short-named h0 is; it finds the added fragments.
package androidx.fragment.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();

    public abstract Fragment findFragmentByTag(String tag);
}
