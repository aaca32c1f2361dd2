package com.meituan.passport.login.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.passport.CountryInfoReceiver;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.LoginHost;
import com.meituan.passport.ViewClickCallback;
import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.login.fragment.presenter.MobileLoginPresenter;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.view.PassportMobileInputView;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * The SMS login's first page: the mobile number and the consent checkbox; next asks the server
 * for a code (MobileLoginPresenter) once the terms are agreed to. countryInfoReceiver, while
 * registered, takes the country chosen on the country-code page. Once the code is sent, the code
 * page (DynamicVerify) opens.
 */
public class MobileIndexFragment extends LoginHost {
    public PassportMobileInputView mobileInputView;
    public ViewClickCallback checkedListener;
    public MobileLoginPresenter loginManager;
    public CountryInfoReceiver countryInfoReceiver;
    /** The number savePhoneNumber keeps, until the page shows again. */
    public String savedPhoneNumber;
    public String savedCountryCode;
    /** Whether next asks for consent to the terms first. */
    public boolean agreementRequired = true;
    /** The next button; an edit of the number greys it until the page has taken the change (InputTextWatcher 1). */
    public TextView loginButton;
    private ColorStateList loginButtonColors;

    @Override
    public int getLayoutId() {
        return LayoutRes.passport_fragment_mobileindex;
    }

    /** The listener the consent checkbox reports its clicks to. */
    public void initPresenter() {
        checkedListener = new CheckboxToggleListener(this, 1);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Subclasses choose the checkbox listener here, before the checkbox is wired.
        initPresenter();
        loginManager = new MobileLoginPresenter(this, this);
        mobileInputView = view.findViewById(ResourceIds.passport_index_inputmobile);
        agreementCheckBox = view.findViewById(ResourceIds.dynamic_checkbox);
        // The lambda reads checkedListener on each click, so it uses whatever listener is set at
        // that time.
        agreementCheckBox.setOnClickListener(v -> checkedListener.onViewClicked(v));
        loginButton = view.findViewById(ResourceIds.passport_mobile_next);
        // Taken before any edit can grey the button, so onMobileInputChanged can restore these
        // colours.
        loginButtonColors = loginButton.getTextColors();
        loginButton.setOnClickListener(new MobileClickAction(0, this));
        mobileInputView.setMobileInputTextWatcher(new InputTextWatcher(this, 1));
        view.findViewById(ResourceIds.passport_login_other).setOnClickListener(v -> onOtherClicked());
    }

    /** Asks for the SMS code of the typed number, once the terms are agreed to. */
    public void loginWithSms() {
        handleLoginClick(loginManager, 2, getMobileParams());
    }

    /**
     * The code went out: the code page opens with the number and what the server answered (its
     * request code and action), under the argument names the outer page's code page reads.
     */
    @Override
    public void onCodeSent(SmsRequestCode code) {
        // The base handling runs before the code page opens.
        super.onCodeSent(code);
        Bundle bundle = new Bundle();
        // These keys must match what DynamicAccountLoginFragment reads: arg_phone_number,
        // arg_country_code, arg_requestCode, arg_action.
        bundle.putString("arg_phone_number", mobileInputView.getPhoneNumber());
        bundle.putString("arg_country_code", mobileInputView.getCountryCode());
        bundle.putString("arg_requestCode", code.value);
        // Becomes the code page's loginParams.way, where 3 is a sign-up.
        bundle.putInt("arg_action", code.action);
        AppConfig.findNavController(mobileInputView).navigate(LoginPage.DynamicVerify.navigationId, bundle, null);
    }

    /** The typed number, read when the code is asked for. */
    public MobileParams getMobileParams() {
        MobileParams params = new MobileParams();
        // Passes the input view itself, not the number as it reads now.
        params.mobileValue = ClickActionHolder.fromProvider(mobileInputView);
        return params;
    }

    /**
     * The typed number changed: a number kept while the help page was open no longer goes back,
     * and the next button works again in its own colour.
     */
    public void onMobileInputChanged() {
        // Cleared so that onResume does not write the kept number over the user's edit.
        savedPhoneNumber = null;
        loginButton.setEnabled(true);
        loginButton.setTextColor(loginButtonColors);
    }

    /** Empties the number, keeping the country. */
    public void resetForm() {
        // Puts back an empty number under the current country code.
        mobileInputView.setMobile(mobileInputView.getCountryCode(), "");
    }

    /** The other-ways button: leaves for the account and password login. */
    public void onOtherClicked() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).switchPage(1);
        }
    }

    /** Keeps the typed number while the help page is open; the page puts it back when it shows again. */
    public void savePhoneNumber(String phoneNumber, String countryCode) {
        savedPhoneNumber = phoneNumber;
        savedCountryCode = countryCode;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when a number was kept and the view exists; the number is cleared afterwards,
        // so it is put back once.
        if (savedPhoneNumber != null && mobileInputView != null) {
            mobileInputView.setMobile(savedCountryCode, savedPhoneNumber);
            savedPhoneNumber = null;
        }
    }
}
