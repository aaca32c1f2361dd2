/*
 * Dispatches click actions for mobile-number login views by type, casting the target to a
 * different class in each branch. Types 0 and 1 gate SMS login on the agreement checkbox for the
 * inner and outer mobile-index fragments. Type 2 handles a tap on an input view's country code: it
 * saves the typed number, registers a local broadcast receiver at most once and opens a country
 * picker page. Any other type hides the keyboard on a mobile input view and forwards the click to
 * its optional callbacks.
 */
package com.meituan.passport.login.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.passport.DynamicLoginErrorToast;
import com.meituan.passport.ClearableFragment;
import com.meituan.passport.UnlockAndCountryReceiver;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.outer.OuterMobileIndexFragment;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.CountryCodeCallback;
import com.meituan.passport.view.InputClickCallback;
import com.meituan.passport.view.InputMobileView;
import com.meituan.passport.view.PassportMobileInputView;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import java.util.HashMap;

public final class MobileClickAction implements ClickAction {
    public final int type;
    public final Object target;

    public MobileClickAction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.meituan.passport.clickaction.ClickAction
    public final void onClick(View view) {
        // The target's runtime class must match the cast in the chosen branch, or a
        // ClassCastException is thrown.
        Object obj = this.target;
        switch (this.type) {
            case 0:
                MobileIndexFragment mobileIndexFragment = (MobileIndexFragment) obj;
                // Login goes ahead when no agreement is required or the box is checked. For
                // example, agreementRequired false with an unchecked box still logs in and reports
                // the state as true.
                if (!mobileIndexFragment.agreementRequired || mobileIndexFragment.agreementCheckBox.isChecked()) {
                    mobileIndexFragment.loginWithSms();
                    PassportReporter.getInstance().reportAgreementState(mobileIndexFragment.getActivity(), true, "短信-语音验证码登录");
                    LoginUtils.reportModelClick(mobileIndexFragment.getParentFragment(), "b_i7df8i62", "c_hvcwz3nv");
                    return;
                }
                // Reached only when agreement is required and the box is unchecked: the false
                // state is reported and a tip is shown instead of logging in.
                PassportReporter.getInstance().reportAgreementState(mobileIndexFragment.getActivity(), false, "短信-语音验证码登录");
                mobileIndexFragment.showAgreementTip();
                return;
            case 1:
                OuterMobileIndexFragment outerMobileIndexFragment = (OuterMobileIndexFragment) obj;
                outerMobileIndexFragment.getClass();
                // Unlike type 0, the outer fragment reports the raw checkbox state first and
                // always requires the box, opening an agreement dialog when it is unchecked.
                PassportReporter.getInstance().reportAgreementState(outerMobileIndexFragment.getActivity(), outerMobileIndexFragment.agreementCheckBox.isChecked(), "短信-语音验证码登录");
                if (!outerMobileIndexFragment.agreementCheckBox.isChecked()) {
                    outerMobileIndexFragment.showAgreementDialog(outerMobileIndexFragment.agreementView, outerMobileIndexFragment.agreementCheckBox, "dynamic", null);
                    return;
                } else {
                    outerMobileIndexFragment.loginWithSms();
                    return;
                }
            case 2:
                InputMobileView inputMobileView = (InputMobileView) obj;
                View.OnClickListener onClickListener = inputMobileView.countryCodeClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(inputMobileView.countryCodeView);
                }
                // Spaces are stripped from the typed number before it is stored, so "123 4567" is
                // saved as "1234567".
                inputMobileView.phoneNumber = inputMobileView.mobileEditText.getText().toString().replace(" ", "");
                CountryCodeCallback countryCodeCallback = inputMobileView.countryCodeCallback;
                // Without a country code callback nothing more happens after the number is saved.
                if (countryCodeCallback != null) {
                    DynamicLoginErrorToast dynamicLoginErrorToast = (DynamicLoginErrorToast) countryCodeCallback;
                    PassportReporter.getInstance().getClass();
                    LoginUtils.reportModelClick(dynamicLoginErrorToast, "b_8yywdxau", "c_0ov25mx3");
                    ClearableFragment clearableFragment = dynamicLoginErrorToast.fragment;
                    // The receiver is created and registered at most once per fragment. A non-null
                    // countryReceiver means an earlier tap already registered one, so repeated
                    // taps do not add more receivers.
                    if (clearableFragment.getContext() != null && clearableFragment.countryReceiver == null) {
                        IntentFilter intentFilter = new IntentFilter("country_info");
                        Context context = clearableFragment.getContext();
                        UnlockAndCountryReceiver unlockAndCountryReceiver = new UnlockAndCountryReceiver();
                        if (context != null) {
                            unlockAndCountryReceiver.callback = CIPStorageCenter.instance(context.getApplicationContext(), "homepage_passport", 2);
                        }
                        unlockAndCountryReceiver.owner = clearableFragment.receiverOwner;
                        clearableFragment.countryReceiver = unlockAndCountryReceiver;
                        LocalBroadcastManager.getInstance(clearableFragment.getContext()).registerReceiver(clearableFragment.countryReceiver, intentFilter);
                    }
                    // The page is opened with the fragment's class name as "from" and with the
                    // title bar turned off.
                    HashMap hashMap = new HashMap();
                    hashMap.put("from", clearableFragment.getClass().getName());
                    hashMap.put("noTitleBar", "true");
                    PassportUtils.openUrl(clearableFragment.getContext(), clearableFragment.getString(StringResourceIds.passport_choose_country_code_url), hashMap);
                    return;
                }
                return;
            default:
                int viewType = PassportMobileInputView.viewType;
                PassportMobileInputView passportMobileInputView = (PassportMobileInputView) obj;
                // The keyboard is hidden before either callback runs.
                PassportUtils.hideSoftInput(passportMobileInputView.getContext(), passportMobileInputView.mobileEditText);
                InputClickCallback inputClickCallback = passportMobileInputView.inputClickCallback;
                if (inputClickCallback != null) {
                    inputClickCallback.onClicked();
                }
                View.OnClickListener onClickListener2 = passportMobileInputView.extraClickListener;
                // The extra listener receives the clicked view itself, not the input view.
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                    return;
                }
                return;
        }
    }
}
