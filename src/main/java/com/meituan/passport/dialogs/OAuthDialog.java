package com.meituan.passport.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog offering the other ways of signing in: the chosen way's type and name go back to the
 * page that opened it, through its listener, and the dialog closes.
 */
public class OAuthDialog extends DialogFragment {
    public interface OAuthResultListener {
        void onOauthResult(String type, String name);
    }

    public OAuthResultListener listener;

    public void sendOauthResult(String type, String name) {
        // Without a listener the choice is dropped, but the dialog still closes.
        if (listener != null) {
            listener.onOauthResult(type, name);
        }
        dismissAllowingStateLoss();
    }
}
