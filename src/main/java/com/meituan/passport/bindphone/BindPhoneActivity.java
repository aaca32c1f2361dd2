/*
 * Hosts the phone-binding flow. onCreate reads the ticket, current page, login type and code from
 * the launching intent, wires the toolbar and a navigation stack listener, and opens the
 * dynamic-code entry page with the ticket in its arguments. Back presses are routed by the label
 * of the top navigation entry to one of three pages. Each group of pages shows a retain dialog
 * once before a back press takes effect. The two boolean flags hold that shared state:
 * showQuitDialog clears them, and onBackPressed reads them to choose between showing the dialog
 * and leaving.
 */
package com.meituan.passport.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.PassportBaseActivity;
import com.meituan.passport.dialogs.AlertDialogBuilder;
import com.meituan.passport.dialogs.AlertDialogFragment;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportToolbar;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.navigation.common.NavigationEvent;

import java.util.HashMap;

public final class BindPhoneActivity extends PassportBaseActivity {
    public PassportToolbar toolbar;
    public String ticket;
    public String loginType;
    /**
     * Shared across instances; it starts at the placeholder and is replaced with a page title by
     * whichever bind fragment last started.
     */
    public static String pageName = "-999";
    public String currentPage;
    public int code;
    public View fragmentContainer;
    /**
     * Each flag allows one retain dialog per activity; the dynamic flag is shared by the code
     * entry page and the code verify page.
     */
    public boolean showChinaMobileDialog = true;
    public boolean showDynamicDialog = true;
    public final BindPhoneToolbarConfigurator stackListener = new BindPhoneToolbarConfigurator(this);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Statistics.isInitialized()) {
            final String jsonKey = AppUtil.generatePageInfoKey(this);
            Statistics.disableAutoPV(jsonKey);
        }
        if (super.getIntent() == null) {
            this.finish();
        }
        this.ticket = super.getIntent().getStringExtra("ticket");
        this.currentPage = super.getIntent().getStringExtra("currentPage");
        this.loginType = super.getIntent().getStringExtra("loginType");
        // Falls back to 101155 when the intent carries no code; the value goes to the entry report
        // below.
        this.code = super.getIntent().getIntExtra("code", 101155);
        PassportReporter.getInstance().reportBindPhoneEntry(this.code, this, this.loginType, "-999");
        if (TextUtils.isEmpty((CharSequence) this.ticket)) {
            this.finish();
        }
        this.setContentView(LayoutRes.passport_activity_login_navigation_bindphone);
        this.setSupportActionBar(this.toolbar = (PassportToolbar) this.findViewById(ResourceIds.toolbar));
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Keeps the container view, which onBackPressed later uses to find the same navigation
        // controller.
        AppConfig.findNavController(this.fragmentContainer = this.findViewById(ResourceIds.fragment_container)).addStackListener(this.stackListener);
        PluginManager.getInstance().getClass();
        LoginUtils.assertNoOperatorLoginBinder();
        LoginUtils.logPassport("switchToFirstFragment", "node:node_dynamic", "");
        final String ticket = this.ticket;
        // Only the ticket, current page and login type carry values; the other arguments start as
        // null, false or 0 for the first page.
        final Bundle extras = new Bundle();
        extras.putString("arg_phone_number", (String) null);
        extras.putString("arg_country_code", (String) null);
        extras.putString("arg_ticket", ticket);
        extras.putString("arg_requestCode", (String) null);
        extras.putString("arg_responseCode", (String) null);
        extras.putString("arg_yoda_result", (String) null);
        extras.putString("arg_poi_id", (String) null);
        extras.putBoolean("arg_voice_confirm", false);
        extras.putInt("arg_action", 0);
        extras.putBoolean("arg_is_voice", false);
        extras.putBoolean("arg_is_checkbox_checked", false);
        extras.putBoolean("arg_is_first_show", false);
        extras.putString("currentPage", this.currentPage);
        extras.putString("loginType", this.loginType);
        // Clearing the static send count and token stops the code page from resuming a countdown
        // left by an earlier activity, because it resumes only with a non-empty stored token.
        DynamicBindPhoneFragment.sCodeSendCount = 0;
        DynamicBindPhoneFragment.sLastSmsToken = "";
        PassportUtils.navigateTo(this, BindPhonePageType.BindDynamic.navigationKey, extras);
    }

    /**
     * s is the dialog message and s2 the confirm text; for a page type other than the three bind
     * types no flag is checked, and the dialog shows every time.
     */
    public final void showQuitDialog(final String s, final String s2, final BindPhonePageType enum1) {
        if (enum1 == BindPhonePageType.BindChinaMobile) {
            if (!this.showChinaMobileDialog) {
                return;
            }
            this.showChinaMobileDialog = false;
        } else if (enum1 == BindPhonePageType.BindDynamic || enum1 == BindPhonePageType.BindDynamicVerify) {
            if (!this.showDynamicDialog) {
                return;
            }
            this.showDynamicDialog = false;
        }
        PassportUtils.hideSoftInput(this);
        final int passport_fragment_privacy_agreement_dialog = LayoutRes.passport_fragment_privacy_agreement_dialog;
        final String l = PassportUtils.getString(StringResourceIds.passport_bind_phone_retain_dialog_cancel_btn);
        final AlertDialogBuilder b = AlertDialogBuilder.newBuilder();
        b.newStyle = true;
        b.message = s;
        b.confirmText = s2;
        b.cancelText = l;
        // Both buttons use one listener class; the last argument, 1 for confirm and 0 for cancel,
        // tells them apart, and each gets its own button text.
        b.confirmListener = new BindPhoneNextClickListener(this, s2, enum1, 1);
        b.cancelListener = new BindPhoneNextClickListener(this, l, enum1, 0);
        b.buttonCount = 2;
        b.layoutId = passport_fragment_privacy_agreement_dialog;
        b.customLayout = true;
        final AlertDialogFragment a = b.build();
        // Not cancelable, so the dialog stays until one of its two buttons is pressed.
        a.setCancelable(false);
        a.show(this.getSupportFragmentManager(), "quitAlertDialog");
        final PassportReporter i = PassportReporter.getInstance();
        final String loginTypeName = BindPhoneBaseFragment.getLoginTypeName(this.loginType);
        final HashMap hashMap = new HashMap();
        hashMap.put("login_type", loginTypeName);
        PassportReporter.getOperatorType();
        hashMap.put("operator_type", -999);
        // The defaults equal the BindDynamicVerify pair, so any other page type is reported with
        // those ids.
        String s3 = "b_group_tbfcyj6o_mv";
        String s4 = "c_group_y20tkrhr";
        switch (enum1) {
            case BindChinaMobile:
                s3 = "b_group_rdx5u36c_mv";
                s4 = "c_group_aug4qpbz";
                break;
            case BindDynamic:
                s3 = "b_group_tbv65mdh_mv";
                s4 = "c_group_dgqohdu0";
                break;
            case BindDynamicVerify:
                s3 = "b_group_tbfcyj6o_mv";
                s4 = "c_group_y20tkrhr";
                break;
        }
        LoginUtils.reportModelViewWithMap(this, s3, s4, hashMap);
    }

    @Override
    public final void onBackPressed() {
        // The label of the top back-stack entry is mapped to a page type below through
        // fromNavigationKey.
        final NavigationEvent top = (NavigationEvent) AppConfig.findNavController(this.fragmentContainer).backStack.peekLast();
        // Back presses are ignored while the back stack has no labelled entry
        if (top == null || top.label == null) {
            return;
        }
        final BindPhonePageType bindDynamic = BindPhonePageType.BindDynamic;
        if (BindPhonePageType.fromNavigationKey(top.label.toString()) == bindDynamic) {
            // The first back press on the entry page shows the retain dialog; once it has been
            // shown, back leaves through the default handling.
            if (this.showDynamicDialog) {
                this.showQuitDialog(PassportUtils.getString(StringResourceIds.passport_bind_phone_retain_dialog_content), PassportUtils.getString(StringResourceIds.passport_bind_continue_login), bindDynamic);
                return;
            }
            super.onBackPressed();
            return;
        }
        final BindPhonePageType bindDynamicVerify = BindPhonePageType.BindDynamicVerify;
        if (BindPhonePageType.fromNavigationKey(top.label.toString()) == bindDynamicVerify) {
            if (this.showDynamicDialog) {
                this.showQuitDialog(PassportUtils.getString(StringResourceIds.passport_bind_phone_retain_dialog_content_v2), PassportUtils.getString(StringResourceIds.passport_bind_continue_wait_dynamic_code), bindDynamicVerify);
                return;
            }
            // After the dialog has been shown, back on the verify page returns to the previous
            // page instead of leaving the activity.
            AppConfig.findNavController(this.fragmentContainer).navigateUp();
            return;
        }
        // Any other labelled page is handled as the one-tap China Mobile page.
        if (this.showChinaMobileDialog) {
            this.showQuitDialog(PassportUtils.getString(StringResourceIds.passport_bind_phone_retain_dialog_content), PassportUtils.getString(StringResourceIds.passport_bind_continue_login), BindPhonePageType.BindChinaMobile);
            return;
        }
        super.onBackPressed();
    }
}
