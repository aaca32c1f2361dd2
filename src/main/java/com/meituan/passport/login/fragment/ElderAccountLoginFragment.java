/*
 * Customizes the inherited account-password login screen with its own layout, 19-size text and
 * fixed hint and label colors, and removes the click listeners from the forgot and other views. It
 * carries the agreement checkbox state through arguments, saved instance state and navigation.
 * restoreCheckboxState fills checkboxChecked, setupViews applies it to the checkbox, onPause reads
 * it back, and onSaveInstanceState persists it. When switching to dynamic login, it passes the
 * typed phone number, country code and checkbox state on as navigation arguments.
 */
package com.meituan.passport.login.fragment;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.ui.c0;

import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.bindphone.BindPhoneActionClickListener;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.TextButton;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;

public class ElderAccountLoginFragment extends AccountLoginFragment {
    @Override
    public final void initPresenter() {
        // Uses the elder-specific checked listener in place of the one the parent would install.
        this.checkedListener = new ElderCheckedListener(this, 0);
    }

    @Override
    public final void switchToDynamicAccount() {
        // The arguments are built before navigating, so the destination receives the phone number
        // and checkbox state as they are at the moment of the switch.
        Bundle buildLoginArguments = buildLoginArguments();
        AppConfig.findNavController(this.phoneInputView).navigate(LoginPage.DynamicAccount.navigationId, buildLoginArguments, null);
    }

    /**
     * Only the phone number, country code and checkbox state come from the screen. The ticket,
     * request, response, yoda and poi keys are explicitly null, and the voice, action and
     * first-show keys are explicitly false or zero.
     */
    public final Bundle buildLoginArguments() {
        String phoneNumber = this.phoneInputView.getPhoneNumber();
        String countryCode = this.phoneInputView.getCountryCode();
        boolean isChecked = this.agreementCheckBox.isChecked();
        Bundle bundle = new Bundle();
        bundle.putString("arg_phone_number", phoneNumber);
        bundle.putString("arg_country_code", countryCode);
        bundle.putString("arg_ticket", null);
        bundle.putString("arg_requestCode", null);
        bundle.putString("arg_responseCode", null);
        bundle.putString("arg_yoda_result", null);
        bundle.putString("arg_poi_id", null);
        bundle.putBoolean("arg_voice_confirm", false);
        bundle.putInt("arg_action", 0);
        bundle.putBoolean("arg_is_voice", false);
        bundle.putBoolean("arg_is_checkbox_checked", isChecked);
        bundle.putBoolean("arg_is_first_show", false);
        return bundle;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code 1 is handled here and never reaches the parent; every other code falls
        // through to super.
        if (i == 1) {
            LoginUtils.assertNoOauthLoginService();
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The checkbox is read on pause so that onSaveInstanceState, which runs later, stores the
        // value the user last saw rather than a stale one.
        this.checkboxChecked = this.agreementCheckBox.isChecked();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("extra_key_checkbox_is_checked", this.checkboxChecked);
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes.passport_fragment_elder_mobilepassword;
    }

    @Override
    public final void restoreCheckboxState(Bundle bundle) {
        // Sources apply in order and the later one wins. For example, arguments giving true
        // followed by a saved bundle holding false leave checkboxChecked false.
        super.restoreCheckboxState(bundle);
        if (getArguments() != null) {
            BaseBundle arguments = getArguments();
            boolean checked = false;
            if (arguments != null) {
                try {
                    checked = arguments.getBoolean("arg_is_checkbox_checked", false);
                } catch (Exception e) {
                    // unreadable arguments fall back to unchecked
                }
            }
            // This runs only when arguments exist, so with no arguments the parent's restored
            // value is kept.
            this.checkboxChecked = checked;
        }
        if (bundle != null && bundle.containsKey("extra_key_checkbox_is_checked")) {
            this.checkboxChecked = bundle.getBoolean("extra_key_checkbox_is_checked");
        }
    }

    @Override
    public final void setupViews(View view, Bundle bundle) {
        super.setupViews(view, bundle);
        // This relies on restoreCheckboxState having set checkboxChecked before the views are set
        // up.
        this.agreementCheckBox.setChecked(this.checkboxChecked);
        this.phoneInputView.setHintTextSize(19);
        this.phoneInputView.setLeftTextSize(19.0f);
        this.phoneInputView.setHintTextColor(NumberUtils.parseColor(-16777216, "#767676"));
        this.phoneInputView.setLeftTextColor(NumberUtils.parseColor(-16777216, "#cc000000"));
        PassportUtils.setSizedHint(this.titleView, getString(StringResourceIds.passport_enter_password), 19);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 19dp regardless of the user's
        // font scale.
        this.titleView.setTextSize(1, 19.0f);
        // Both listeners are cleared after super.setupViews, so any listeners the parent attached
        // to these views are removed.
        this.forgotView.setOnClickListener(null);
        this.otherView.setOnClickListener(null);
        BaseBundle arguments = getArguments();
        boolean firstShow = false;
        if (arguments != null) {
            try {
                firstShow = arguments.getBoolean("arg_is_first_show", false);
            } catch (Exception e) {
                // unreadable arguments count as not first show
            }
        }
        if (firstShow) {
            // Posting defers showRunnable until after the root view's current layout pass.
            this.rootView.post(this.showRunnable);
        }
    }

    @Override
    public final void initOtherLoginButton(View view) {
        TextButton textButton = (TextButton) view.findViewById(ResourceIds.passport_login_other);
        textButton.setClickAction(new BindPhoneActionClickListener(this, 2));
        if (!com.huawei.hms.adapter.LoginCodeMapper.hasOAuthItems(1)) {
            // Visibility 4 is View.INVISIBLE, so the button keeps its space in the layout while
            // hidden.
            textButton.setVisibility(4);
        }
    }

    @Override
    public final void switchLoginType() {
        c0 action = new c0(12, this);
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            // The popup is dismissed first, so it is closed before the agreement check runs the
            // switch action.
            popupWindow.dismiss();
        }
        runWithAgreement("account", action);
    }
}
