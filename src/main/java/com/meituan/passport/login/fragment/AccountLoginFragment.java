package com.meituan.passport.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.passport.CountryInfoReceiver;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.LoginHost;
import com.meituan.passport.ViewClickCallback;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.login.fragment.presenter.AccountLoginPresenter;
import com.meituan.passport.pojo.request.PasswordLoginParams;
import com.meituan.passport.retrieve.RetrievePassportActivity;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportMobileInputView;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;

/**
 * The account login page: the mobile number, the password, the consent checkbox and the login
 * button, with a way to the SMS-code login (other) and to the password retrieval (forgot). A
 * login is sent by the presenter (loginManager) only once the terms are agreed to (LoginHost's
 * handleLoginClick).
 */
public class AccountLoginFragment extends LoginHost {
    public View rootView;
    public TextView titleView;
    public PassportMobileInputView phoneInputView;
    public EditText passwordInput;
    /**
     * The field InputTextWatcher 0 empties when the typed number changes: the password field (a
     * password typed for one account does not go with another number).
     */
    public EditText usernameInput;
    public View forgotView;
    public View otherView;
    public PopupWindow popupWindow;
    public ViewClickCallback checkedListener;
    public boolean checkboxChecked;
    public AccountLoginPresenter loginManager;
    public CountryInfoReceiver countryInfoReceiver;
    /** The number recordPhoneInfo keeps, until the page shows again. */
    public String recordedPhone;
    public String recordedCountryCode;
    /** Run once the page is first laid out: the keyboard comes up on the number. */
    public final Runnable showRunnable = () -> PassportUtils.showKeyboard(getContext(), phoneInputView.mobileEditText);

    @Override
    public int getLayoutId() {
        return LayoutRes.passport_fragment_mobilepassword;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The checkbox listener and the presenter are made before setupViews, whose checkbox and
        // login clicks use them.
        restoreCheckboxState(savedInstanceState);
        initPresenter();
        loginManager = new AccountLoginPresenter(this, this);
        setupViews(view, savedInstanceState);
        initOtherLoginButton(view);
    }

    /** The listener the consent checkbox reports its clicks to. */
    public void initPresenter() {
        checkedListener = new CheckboxToggleListener(this, 0);
    }

    /** Where the checkbox's state comes from when the page is made again; none here. */
    public void restoreCheckboxState(Bundle savedInstanceState) {
    }

    public void setupViews(View view, Bundle savedInstanceState) {
        rootView = view;
        titleView = view.findViewById(ResourceIds.passport_index_title);
        phoneInputView = view.findViewById(ResourceIds.passport_index_inputmobile);
        passwordInput = view.findViewById(ResourceIds.edit_password);
        usernameInput = passwordInput;
        phoneInputView.setMobileInputTextWatcher(new InputTextWatcher(this, 0));
        agreementCheckBox = view.findViewById(ResourceIds.passport_account_checkbox);
        forgotView = view.findViewById(ResourceIds.user_password_login_question);
        agreementCheckBox.setOnClickListener(v -> checkedListener.onViewClicked(v));
        forgotView.setOnClickListener(v -> startActivity(new Intent(getActivity(), RetrievePassportActivity.class)));
        view.findViewById(ResourceIds.login_button).setOnClickListener(new AccountLoginClickListener(this, 1));
    }

    public void initOtherLoginButton(View view) {
        otherView = view.findViewById(ResourceIds.passport_login_other);
        otherView.setOnClickListener(new AccountLoginClickListener(this, 0));
    }

    /** The other-ways button: leaves for the SMS-code login. */
    public void onSwitchLoginClick() {
        switchLoginType();
    }

    /** The login button was pressed with the terms not agreed to: asks for them. */
    public void onAgreementUnchecked() {
        Toast.makeText(getContext(), StringResourceIds.passport_agree_login, Toast.LENGTH_SHORT).show();
    }

    /** Sends the typed number and password (the terms are agreed to). */
    public void performLogin() {
        loginManager.setLoginParams(getAccountParams());
        loginManager.submitLogin();
    }

    /** Leaves for the SMS-code login, once the terms are agreed to. */
    public void switchLoginType() {
        runWithAgreement("account", this::switchToDynamicAccount);
    }

    public void switchToDynamicAccount() {
        // Under any other activity the switch does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).switchPage(2);
        }
    }

    /** The typed number (read when the login is sent) and password. */
    public PasswordLoginParams getAccountParams() {
        PasswordLoginParams params = new PasswordLoginParams();
        params.mobileValue = ClickActionHolder.fromProvider(phoneInputView);
        // The password is read now, so an edit made after this call does not change this login.
        params.passwordValue = ClickActionHolder.fromValue(passwordInput.getText().toString());
        return params;
    }

    public void resetLoginInput() {
        // The country code is kept; only the number and the password are emptied.
        phoneInputView.setMobile(phoneInputView.getCountryCode(), "");
        passwordInput.setText("");
    }

    /**
     * Keeps the typed number while the account-problem page is open; the page puts it back when it
     * shows again.
     */
    public void recordPhoneInfo(String phoneNumber, String countryCode) {
        recordedPhone = phoneNumber;
        recordedCountryCode = countryCode;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The number is put back once and then cleared, so later resumes keep what the user typed
        // since. If the view is not made yet, the number waits for a later resume.
        if (recordedPhone != null && phoneInputView != null) {
            phoneInputView.setMobile(recordedCountryCode, recordedPhone);
            recordedPhone = null;
        }
    }
}
