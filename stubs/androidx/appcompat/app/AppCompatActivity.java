// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): a FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
