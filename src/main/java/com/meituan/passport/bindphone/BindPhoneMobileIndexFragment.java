/*
 * Shows the phone-number entry page of the binding flow. initViews wires the get-code button, the
 * number field's watcher and the country code controls, focuses the field with the keyboard open,
 * and prefills it from the inherited country code and number. A country chosen elsewhere arrives
 * through onCountrySelected, and a local broadcast receiver, when one is set, is removed on
 * destroy.
 */
package com.meituan.passport.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dianping.sdk.pike.util.SnackbarHolder;
import com.meituan.passport.CountryInfoReceiver;
import com.meituan.passport.pojo.CountryData;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportMobileInputViewV2;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

public class BindPhoneMobileIndexFragment extends BindPhoneBaseFragment {
    public PassportMobileInputViewV2 mobileInputView;
    public CountryInfoReceiver receiver;
    public boolean needsInit = true;

    public BindPhoneMobileIndexFragment() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final Context context = this.getContext();
        // Unregisters only when both the receiver and the context exist, then clears the field, so
        // a second call does nothing.
        if (this.receiver != null && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (super.getActivity() instanceof BindPhoneActivity) {
            BindPhoneActivity.pageName = "\u8f93\u5165\u624b\u673a\u53f7\u7ed1\u5b9a";
        }
        // This page id matches the one BindPhoneActivity reports for the BindDynamic retain
        // dialog.
        PassportReporter.getInstance().reportPageView(BindPhoneBaseFragment.getLoginTypeName(this.loginType), "c_group_dgqohdu0");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hides the keyboard that initViews opened once the page stops.
        PassportUtils.hideSoftInput(this);
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes.passport_fragment_bindphone_dynamic;
    }

    @Override
    public final void initViews(final View view, final Bundle bundle) {
        super.initViews(view, bundle);
        final PassportButton button = (PassportButton) view.findViewById(ResourceIds.bind_phone_get_dynamic_btn);
        button.setClickAction(new BindPhoneActionClickListener(this, 0));
        (this.mobileInputView = (PassportMobileInputViewV2) view.findViewById(ResourceIds.bind_phone_input)).setMobileInputTextWatcher(new PassportTextWatcher(0, this));
        mobileInputView.setContryCodeClickListener(new androidx.media3.ui.f(7, this));
        this.mobileInputView.setCountryCodeChooseListener(new SnackbarHolder(this));
        final PassportMobileInputViewV2 mobileInputView = this.mobileInputView;
        // Focuses the number field and opens the keyboard so typing can start at once.
        mobileInputView.mobileEditText.requestFocus();
        PassportUtils.showKeyboard(mobileInputView.getContext(), mobileInputView.mobileEditText);
        this.mobileInputView.setMobile(this.countryCode, this.phoneNumber);
        button.bindInputView(this.mobileInputView);
    }

    @Override
    public final void onCountrySelected(CountryData info) {
        // Ignores selections whose origin is another class, so a country picked for a different
        // page leaves this field alone; the typed number is kept and only the code is replaced.
        if (info != null && TextUtils.equals(info.getFrom(), getClass().getName())) {
            String code = info.getCode();
            String name = info.getName();
            mobileInputView.setMobile(code, mobileInputView.getPhoneNumber());
        }
    }
}
