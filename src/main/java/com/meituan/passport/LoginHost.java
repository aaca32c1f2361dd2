package com.meituan.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.H;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.login.fragment.presenter.LoginCallback;
import com.meituan.passport.login.fragment.presenter.LoginPresenter;
import com.meituan.passport.pojo.CountryData;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.sankuai.gn.android.intermedia.StringResourceIds;

/**
 * Base of the login SDK's pages: a page names its layout (getLayoutId); once its view is made, it
 * reads its arguments, loads its data, sets up its variables and binds its views, in that order.
 */
public abstract class LoginHost extends H implements LoginCallback {
    public ViewClickCallback clickCallback;
    public boolean visible;
    /** The consent to the terms, on pages that ask for it (null on the others). */
    public CompoundButton agreementCheckBox;
    /** The line with the terms beside that checkbox, flagged while consent is missing (null where a page sets none). */
    public View agreementView;

    public abstract int getLayoutId();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public void initArguments(Bundle arguments) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /** Pages set up what their views use (services, requests) from the data, before initViews. */
    public void initVariables(Bundle savedInstanceState) {
    }

    /** Pages that ask for consent to the operator's terms show them in a dialog. */
    public void showPrivacyDialog(String privacyUrl, View.OnClickListener onCancelClickListener) {
    }

    /** Pages with a mobile input take the country chosen on the country-code page (or null). */
    public void onCountrySelected(CountryData info) {
    }

    /** Runs the action if the terms are agreed to (or the page asks for no consent); else asks for it. */
    public void runWithAgreement(String loginType, Runnable action) {
        // A page with no checkbox asks for no consent, so the action runs at once.
        if (agreementCheckBox == null || agreementCheckBox.isChecked()) {
            action.run();
        } else {
            showAgreementTip();
        }
    }

    /** Asks for consent to the terms. */
    public void showAgreementTip() {
        Toast.makeText(getContext(), StringResourceIds.passport_agree_login, Toast.LENGTH_SHORT).show();
    }

    /** Sends a login (1 account, else mobile) through the presenter, once the terms are agreed to. */
    public void handleLoginClick(LoginPresenter presenter, int loginType, com.bumptech.glide.load.data.a params) {
        // Params are set inside the action, so nothing reaches the presenter until consent is
        // given.
        runWithAgreement(loginType == 1 ? "account" : "dynamic", () -> {
            presenter.setLoginParams(params);
            presenter.submitLogin();
        });
    }

    /** A login sent from this page went through; the success handler has logged the user in. */
    @Override
    public void onLoginSuccess(Object baseBean) {
    }

    /** A login sent from this page failed: the server's message is shown. */
    @Override
    public void onError(ApiException exception) {
        // The page may be detached by the time the error arrives; then nothing is shown.
        if (getContext() != null) {
            Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** An SMS code asked for from this page was sent: it is counted with the others. */
    @Override
    public void onCodeSent(SmsRequestCode code) {
        SmsCodeManager.getInstance().onCodeSent();
    }

    public void setVisibility(int visibility, View view) {
        view.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot, because the fragment manager adds the view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: arguments, data and variables are all in place before the views bind to
        // them.
        initArguments(getArguments());
        initData(savedInstanceState);
        initVariables(savedInstanceState);
        initViews(view, savedInstanceState);
    }
}
