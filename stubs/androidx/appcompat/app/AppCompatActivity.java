// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): a FragmentActivity,
// whose toolbar can become its action bar (setSupportActionBar).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(this, toolbar);
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
    }

    public ActionBar getSupportActionBar() {
        // Null until a toolbar is set, unlike AppCompat with a theme action bar.
        return supportActionBar;
    }
}
