// Stand-in for AndroidX's FragmentManager under its long name, as part of the code writes it: the
// manager the short-named h0 is; it finds the added fragments, counts its back stack (H) and runs
// an operation on it (x, such as f0's pop). Lifecycle callbacks registered on it are told when a
// fragment it adds is made and when its view is made (the steps this host drives).
package androidx.fragment.app;

import java.util.List;

public abstract class FragmentManager {
    final List<com.meituan.met.mercury.load.retrofit.AppConfig> lifecycleCallbacks = new java.util.ArrayList<>();

    /**
     * recursive is ignored: fragments of child managers are never reported here.
     */
    public void registerFragmentLifecycleCallbacks(com.meituan.met.mercury.load.retrofit.AppConfig callbacks, boolean recursive) {
        lifecycleCallbacks.add(callbacks);
    }
    public abstract List<Fragment> getFragments();

    public abstract Fragment findFragmentByTag(String tag);

    public int H() {
        return ((h0) this).backStack.size();
    }

    public void x(f0 operation, boolean allowStateLoss) {
        operation.run();
    }
}
