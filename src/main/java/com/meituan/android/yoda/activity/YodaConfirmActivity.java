package com.meituan.android.yoda.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The verification page YodaConfirm opens for one request code; payload is the request code it
 * was opened with (it starts the SDK's network client first); netEnv is the net environment its plugins report (0 until assigned).
 */
public class YodaConfirmActivity extends AppCompatActivity {
    public Object payload;
    public int netEnv;
    /** The page's own title view, which YodaToolbar shows its title in when it is tied to the page. */
    public android.widget.TextView titleView;
    /** What is known of the request code's verification, and how it runs. */
    public com.meituan.android.yoda.data.VerifyData verifyData;
    public com.meituan.android.yoda.config.verify.VerifyConfig verifyConfig;
    /** The page's id among the verification's pages. */
    public static int CONFIRM_ID;
    /** Picks and opens the page's verification step. */
    public com.meituan.android.yoda.widget.tool.YodaFragmentNavigator navigator;
    /** The button that opens the menu of other ways to verify, and that menu. */
    public com.meituan.android.yoda.widget.view.OtherConfirmButton otherConfirmButton;
    public android.widget.PopupWindow popupWindow;
    /** The tag (request code) the page's steps are opened under. */
    public String pageTag;

    /** Whether the menu shows its help row: when the request code's verification offers help. */
    public boolean isHelpEnabled() {
        return verifyData != null && verifyData.config != null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.meituan.android.yoda.YodaInitializer.init(this);
        payload = getIntent().getStringExtra("requestCode");
    }

    /** The verification has ended: the request code's listener and look are let go. */
    public void releaseResources() {
        if (payload != null) {
            com.meituan.android.yoda.YodaConfirm.pending.remove(payload);
        }
    }
}
