/*
 * Handles the buttons of the retain dialog on the phone-binding activity. Every action reports the
 * click with the activity's login type name, the phone and the page type. Action 0 then presses
 * back, and any other action only reports.
 */
package com.meituan.passport.bindphone;

import android.view.View;

import com.meituan.passport.utils.PassportReporter;

public final class BindPhoneNextClickListener implements View.OnClickListener {

    /**
     * Passed unchanged to the retain-dialog report, with no null or empty check here.
     */
    public final String phone;
    public final BindPhonePageType pageType;
    public final BindPhoneActivity activity;
    public final int action;

    public BindPhoneNextClickListener(BindPhoneActivity activity, String phone, BindPhonePageType pageType, int action) {
        this.action = action;
        this.activity = activity;
        this.phone = phone;
        this.pageType = pageType;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                PassportReporter reporter = PassportReporter.getInstance();
                BindPhoneActivity activity = this.activity;
                String loginTypeName = BindPhoneBaseFragment.getLoginTypeName(activity.loginType);
                reporter.getClass();
                PassportReporter.reportRetainDialogClick(activity, loginTypeName, phone, pageType);
                // The report is sent before onBackPressed, which may finish the activity.
                activity.onBackPressed();
                break;
            }
            default:{
                PassportReporter reporter = PassportReporter.getInstance();
                BindPhoneActivity activity = this.activity;
                String loginTypeName = BindPhoneBaseFragment.getLoginTypeName(activity.loginType);
                reporter.getClass();
                PassportReporter.reportRetainDialogClick(activity, loginTypeName, phone, pageType);
                break;
            }
        }
    }
}
