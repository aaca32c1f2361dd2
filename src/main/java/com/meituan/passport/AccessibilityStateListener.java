/*
 * Logs each change in the system accessibility state for the login screen, writing the localized
 * open or closed label taken from the activity's resources.
 */
package com.meituan.passport;

import android.view.accessibility.AccessibilityManager;

import com.dianping.networklog.Logan;
import com.sankuai.gn.android.intermedia.StringResourceIds;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final LoginActivity activity;

    public AccessibilityStateListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        String openText = this.activity.getResources().getString(StringResourceIds.passport_accessibility_open);
        String closeText = this.activity.getResources().getString(StringResourceIds.passport_accessibility_close);
        // z is the platform's enabled flag, so true picks the open label and false picks the
        // closed one.
        Logan.w("LoginActivity-->, Accessibility mode is " + (z ? openText : closeText), 3);
    }
}
