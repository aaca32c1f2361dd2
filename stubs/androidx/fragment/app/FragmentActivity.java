// Stand-in for AndroidX FragmentActivity (not served here): an activity that hosts fragments.
package androidx.fragment.app;

public class FragmentActivity extends M {
    private h0 fragmentManager;

    public h0 getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new h0(this);
        }
        return fragmentManager;
    }
}
