/*
 * Handles toolbar back and help taps on the phone-binding activity, with action selecting the
 * behaviour. Actions 0 to 2 either show the activity's retain dialog, when the matching flag is
 * set, or leave the page. Any other action reports a help click for the current page type and
 * opens a link in the browser. BindPhoneToolbarConfigurator builds these listeners with the page
 * type of each navigation event.
 */
package com.meituan.passport.bindphone;

import android.view.View;

import androidx.media3.common.O;

import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import java.util.HashMap;

public final class BindPhoneBackClickListener implements View.OnClickListener {

    public final BindPhonePageType pageType;
    public final BindPhoneToolbarConfigurator activityHolder;
    public final int action;

    public BindPhoneBackClickListener(BindPhoneToolbarConfigurator activityHolder, BindPhonePageType pageType, int action) {
        this.action = action;
        this.activityHolder = activityHolder;
        this.pageType = pageType;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 checks showDynamicDialog and action 1 checks showChinaMobileDialog. Both
            // share the same dialog texts and fall back to a plain back press.
            case 0:{
                BindPhoneActivity activity = this.activityHolder.activity;
                if (activity.showDynamicDialog) {
                    activity.showQuitDialog(PassportUtils.getString(StringResourceIds.passport_bind_phone_retain_dialog_content), PassportUtils.getString(StringResourceIds.passport_bind_continue_login), pageType);
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case 1:{
                BindPhoneActivity activity = this.activityHolder.activity;
                if (activity.showChinaMobileDialog) {
                    activity.showQuitDialog(PassportUtils.getString(StringResourceIds.passport_bind_phone_retain_dialog_content), PassportUtils.getString(StringResourceIds.passport_bind_continue_login), pageType);
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case 2:{
                BindPhoneActivity activity = this.activityHolder.activity;
                if (activity.showDynamicDialog) {
                    // Action 2 uses the v2 content and a wait-for-code button text. Without the
                    // dialog it goes up one step in the navigation graph of fragmentContainer
                    // instead of pressing back.
                    activity.showQuitDialog(PassportUtils.getString(StringResourceIds.passport_bind_phone_retain_dialog_content_v2), PassportUtils.getString(StringResourceIds.passport_bind_continue_wait_dynamic_code), pageType);
                } else {
                    AppConfig.findNavController(activity.fragmentContainer).navigateUp();
                }
                break;
            }
            default:{
                BindPhoneActivity activity = this.activityHolder.activity;
                // The report ids depend on the page type's ordinal: 1 and 2 each have their own
                // pair, and every other ordinal uses the default pair.
                int ordinal = pageType.ordinal();
                HashMap map = O.n("login_type", BindPhoneBaseFragment.getLoginTypeName(activity.loginType));
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        LoginUtils.reportModelClickWithMap(activity, "b_group_frxfy2mk_mc", "c_group_dgqohdu0", map);
                    } else {
                        PluginManager.getInstance().getClass();
                        // Only ordinal 2 adds operator_type, as an empty string.
                        map.put("operator_type", "");
                        LoginUtils.reportModelClickWithMap(activity, "b_group_jldr47k7_mc", "c_group_aug4qpbz", map);
                    }
                } else {
                    LoginUtils.reportModelClickWithMap(activity, "b_group_42e9en1j_mc", "c_group_y20tkrhr", map);
                }
                // The browser link opens after the report, whatever the page type.
                LoginUtils.openLinkInBrowser(activity);
                break;
            }
        }
    }
}
