// Stand-in for androidx.fragment's FragmentManager under the short name the code uses (h0): the
// fragments an activity hosts.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class h0 {
    FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();

    public h0() {
    }

    h0(FragmentActivity host) {
        this.host = host;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }
}
