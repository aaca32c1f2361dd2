// Stand-in for AndroidX Fragment (not served here): a fragment knows its host activity and its
// parent fragment.
package androidx.fragment.app;

import android.content.Context;

public class Fragment {
    FragmentActivity host;
    Fragment parent;

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final Fragment getParentFragment() {
        return parent;
    }
}
