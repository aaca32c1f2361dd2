/*
 * Handles clicks for a phone-login fragment, with the reaction fixed by the integer given at
 * construction: action 0 closes the host's activity, action 1 dismisses the host's dialog and
 * ticks its operator check box, and any other value dismisses the dialog and unticks the box.
 */
package utils.passport;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

final public class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneLoginFragment host;

    public ActionClickListener(PhoneLoginFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity = host.getActivity();
                // getActivity returns null once the fragment is detached, so the finish is skipped
                // in that case.
                if (activity != null) activity.finish();
                break;
            }
            case 1: {
                Dialog cmelDialog = host.dialog;
                if (cmelDialog != null) cmelDialog.dismiss();
                CompoundButton compoundButton = host.operatorCheckBox;
                if (compoundButton != null) compoundButton.setChecked(true);
                break;
            }
            default: {
                Dialog cmelDialog = host.dialog;
                if (cmelDialog != null) cmelDialog.dismiss();
                CompoundButton compoundButton = host.operatorCheckBox;
                if (compoundButton != null) compoundButton.setChecked(false);
                break;
            }
        }
    }
}
