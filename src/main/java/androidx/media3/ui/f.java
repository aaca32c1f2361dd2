package androidx.media3.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.passport.CountryInfoReceiver;
import com.meituan.passport.IdentifyVerifyFragment;
import com.meituan.passport.bindphone.BindPhoneMobileIndexFragment;
import com.meituan.passport.utils.PassportUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import java.util.HashMap;

/**
 * The passport pages' click listener under the short name the code gives it (f); the kind picks
 * the action: 5 goes back from the identity check, 6 closes the login from its loading page, 7
 * opens the country-code page for the bind-phone number (its answer comes to the page's
 * CountryInfoReceiver), 15 opens the dialer to call customer service.
 */
public final class f implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public f(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing.
        switch (kind) {
            case 5: {
                FragmentActivity activity = ((IdentifyVerifyFragment) target).getActivity();
                // A detached fragment has no activity, and then the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 6:
                ((com.meituan.passport.LoginActivity) target).closeLogin();
                return;
            case 7: {
                BindPhoneMobileIndexFragment fragment = (BindPhoneMobileIndexFragment) target;
                Context context = fragment.getContext();
                // If the fragment is detached, nothing happens, and no receiver is registered
                // either.
                if (context == null) {
                    return;
                }
                // The receiver is registered once per fragment and reused on later clicks, so each
                // answer reaches only one receiver.
                if (fragment.receiver == null) {
                    fragment.receiver = new CountryInfoReceiver(fragment);
                    LocalBroadcastManager.getInstance(context).registerReceiver(fragment.receiver, new IntentFilter("country_info"));
                }
                HashMap<String, String> params = new HashMap<>();
                // The page gets the calling fragment's class name as from, and noTitleBar as
                // "true".
                params.put("from", fragment.getClass().getName());
                params.put("noTitleBar", "true");
                PassportUtils.openUrl(context, fragment.getString(StringResourceIds.passport_choose_country_code_url), params);
                return;
            }
            case 15:
                // NEW_TASK lets the dialer start from the view's context even when that context is
                // not an activity.
                view.getContext().startActivity(new Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
