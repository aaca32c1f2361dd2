// Stand-in for AndroidX FragmentActivity (not served here): an activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
