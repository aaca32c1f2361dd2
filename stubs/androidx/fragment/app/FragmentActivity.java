// Stand-in for AndroidX FragmentActivity (not served here): an activity that hosts fragments. A result of an activity it starts goes to its fragments.
package androidx.fragment.app;

import android.content.Intent;

import java.util.ArrayList;

public class FragmentActivity extends M {
    private h0 fragmentManager;

    public h0 getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new h0(this);
        }
        return fragmentManager;
    }

    /** A result of an activity started from this one goes to its fragments too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragmentManager != null) {
            // Every added fragment gets every result, unlike AndroidX.
            for (Fragment fragment : new ArrayList<>(fragmentManager.fragments)) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
