// Stand-in for androidx.fragment.app.M, the short name the callers give the fragment-hosting
// activity (FragmentActivity is one).
package androidx.fragment.app;

import android.app.Activity;

public class M extends Activity {
}
