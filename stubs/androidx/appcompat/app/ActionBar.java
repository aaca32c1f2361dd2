// Stand-in for AppCompat's ActionBar (not served here): the action bar an activity's toolbar
// became, which shows or hides the activity's title there.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    final Toolbar toolbar;
    final AppCompatActivity activity;

    ActionBar(AppCompatActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        // Hiding clears the title text here; the library hides the title but keeps its text.
        toolbar.setTitle(showTitle ? activity.getTitle() : null);
    }
}
