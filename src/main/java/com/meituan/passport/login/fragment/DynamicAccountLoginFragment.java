package com.meituan.passport.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.LoginSuccessCallback2;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.clickaction.ParamProvider;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.LoginServiceType;
import com.meituan.passport.utils.CountdownTimer;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.VerificationFrameView;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.R;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.skyeye.library.core.ServiceFactory;

/**
 * SMS-code login: the user types the code sent to the phone and logs in with it; the send button
 * waits a while before another code can be asked for.
 */
public class DynamicAccountLoginFragment extends Fragment {
    /** Seconds the send button waits before another code can be asked for. */
    static final long RESEND_WAIT_MILLIS = 60_000L;

    /** The code typed so far. */
    public String dynamicCode = "";
    /**
     * How this login was entered; filled from arg_action and sent as the login's action.
     */
    public final LoginParams loginParams = new LoginParams();
    public VerifyCodeView verifyCodeView;
    /** The send (and resend) button. */
    public TextView sendText;
    /** Leaves for the account and password login (LoginClickListener 0). */
    public TextView switchView;
    public final CountDown countDown = new CountDown();
    /** The phone number the code goes to, as typed, and its calling code. */
    public AccountInputView accountInputView;
    /**
     * The number from the page's arguments or, after a resend, as typed; null when the page got no
     * arguments.
     */
    public String account;
    /**
     * Stays 86 when the arguments have no arg_country_code.
     */
    public String countryCode = "86";
    public final Presenter presenter = new Presenter();
    /** 32 when the code comes by a voice call, any other value by SMS. */
    public int verifyType;
    /** The code input under the name the code-sent handling uses (the same view as verifyCodeView). */
    public VerificationFrameView verificationFrameView;
    /** Tells where the code was sent. */
    public TextView smsHintView;
    public final SmsHandler smsHandler = new SmsHandler();
    public final VerifyTypeReporter verifyTypeReporter = new VerifyTypeReporter();
    public final LoginController loginController = new LoginController();
    /** The same actions under the name the voice-code confirmation uses. */
    public final LoginController loginPresenter = loginController;
    /** The number the last code was asked for; the voice-code confirmation empties it. */
    public String accountName;
    /** The request code the server answered when the code went out (the number page hands it on). */
    public String requestCode;
    /**
     * Asks the server which other ways to log in the number has, and opens them
     * (DynamicAccountClickListener 1).
     */
    public TextView otherLoginView;
    /** Leaves for the account login (DynamicAccountClickListener 0). */
    public TextView accountLoginView;
    /** The number the code went to and its calling code, as the other-ways check sends them. */
    public Mobile mobileInfo;
    /** The tip over the code input and the status line under it (null in a layout without them). */
    public TextView tipView;
    public TextView statusTextView;
    /** Logs in with the typed code. */
    public TextView loginButton;
    /** The last login sent from this page, and the number's code countdown (its key the number). */
    public CodeRequestParams requestParams;
    /**
     * Keyed by the number, so it is made only after the arguments are read; with no arguments its
     * key is null.
     */
    public CountdownTimer countdownTimer;
    /** Whether sending the code by SMS, and by voice call, failed (error 121046). */
    public boolean smsFailed;
    public boolean voiceFailed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout layout = (LinearLayout) inflater.inflate(getLayoutId(), container, false);
        tipView = layout.findViewById(R.id.passport_dynamic_tip);
        statusTextView = layout.findViewById(R.id.passport_dynamic_status);
        accountInputView = new AccountInputView(context);
        // One view under two names, so the code-sent handling and the login read the same input.
        verificationFrameView = verifyCodeView = new VerifyCodeView(context);
        smsHintView = new TextView(context);
        sendText = new TextView(context);
        // A LinearLayout shows children in the order added, so these calls fix the page's order
        // below the layout's own views.
        layout.addView(accountInputView);
        layout.addView(smsHintView);
        layout.addView(verifyCodeView);
        layout.addView(sendText);
        switchView = new TextView(context);
        switchView.setText(StringResourceIds.passport_password_login);
        // Kind 0 of this listener leads to the password login.
        switchView.setOnClickListener(new LoginClickListener(this, 0));
        layout.addView(switchView);
        otherLoginView = new TextView(context);
        otherLoginView.setText(R.string.passport_other_login);
        // Kind 1 asks for the number's other ways to log in; kind 0 below leaves for the account
        // login.
        otherLoginView.setOnClickListener(new DynamicAccountClickListener(this, 1));
        layout.addView(otherLoginView);
        accountLoginView = new TextView(context);
        accountLoginView.setText(StringResourceIds.passport_account_login);
        accountLoginView.setOnClickListener(new DynamicAccountClickListener(this, 0));
        layout.addView(accountLoginView);
        loginButton = new TextView(context);
        loginButton.setText(StringResourceIds.passport_login);
        loginButton.setOnClickListener(v -> submitCode());
        layout.addView(loginButton);
        // Without arguments, account, requestCode and mobileInfo stay null and countryCode stays
        // 86.
        Bundle args = getArguments();
        if (args != null) {
            account = args.getString("arg_phone_number");
            countryCode = args.getString("arg_country_code", countryCode);
            requestCode = args.getString("arg_requestCode");
            // getInt gives 0 when arg_action is absent, so way is then 0.
            loginParams.way = args.getInt("arg_action");
            accountInputView.setText(account);
            mobileInfo = new Mobile(account, countryCode);
        }
        countdownTimer = new CountdownTimer(account, null);
        return layout;
    }

    /**
     * The login button: the SMS login service (TYPE_DYNAMIC_LOGIN) sends the typed code with the
     * number it went to and the server's request code; the user it answers is logged in
     * (LoginSuccessCallback2, which keeps the number and the login type first).
     */
    public void submitCode() {
        BindPhoneRequest request = new BindPhoneRequest();
        // The number and country are taken now; the code below is handed over as the input view
        // itself, not as a value.
        request.mobile = ClickActionHolder.fromValue(new Mobile(account, countryCode));
        request.action = loginParams.way;
        request.requestCode = ClickActionHolder.fromValue(requestCode);
        request.verifyCode = ClickActionHolder.fromProvider(verifyCodeView);
        request.token = ClickActionHolder.fromValue("");
        request.accessToken = ClickActionHolder.fromValue("");
        request.needConfirm = ClickActionHolder.fromValue(false);
        // Kept so the page holds the last login it sent.
        requestParams = request;
        // A new service on each press, so every press sends its own request.
        BaseLoginService service = ServiceFactory.createService(LoginServiceType.TYPE_DYNAMIC_LOGIN);
        service.setRequest(request);
        service.setFragment(this);
        service.successCallback = new LoginSuccessCallback2(this, 1);
        // Runs only after request, fragment and callback are set, so the answer reaches this page.
        service.execute();
    }

    /** The switch button: leaves the SMS-code login for the account and password one. */
    public void onSwitchClicked() {
        // Only a LoginActivity host can switch pages; under any other host the click does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).switchPage(1);
        }
    }

    /** The account login entry: the account and password page. */
    public void onAccountLoginClick() {
        onSwitchClicked();
    }

    /** The password-login action: the account and password page. */
    public void onPasswordLoginClicked() {
        onSwitchClicked();
    }

    /** The other-ways action: the recommended login page, which lists the ways to log in. */
    public void onOtherLoginClicked() {
        AppConfig.findNavController(verifyCodeView).navigate(LoginPage.RecommendLogin.navigationId, null, null);
    }

    /** The help action: the account problem help page. */
    public static void onHelpClicked(DynamicAccountLoginFragment fragment) {
        // Static, so it takes the page as an argument; the page opens with no extra parameters.
        PassportUtils.openUrl(fragment.getContext(), "https://passport.example/useraccount/problem", java.util.Collections.emptyMap());
    }

    /** The page's layout, which its views are added to. */
    public int getLayoutId() {
        return LayoutRes.passport_fragment_dynamiclogin;
    }

    /** The tip's colour in the normal theme: the layout's own. */
    public void applyNormalTipColor(int mode) {
    }

    /** The tip's colour in the dark theme: the layout's own. */
    public void applyDarkTipColor(int mode) {
    }

    /**
     * Shows on the code input why the code was refused: trace 1 codes asked for too often, else
     * 121008 a wrong code, any other an expired one.
     */
    public void showStatusMessage(int traceId, int code) {
        // The trace is checked first: trace 1 means "too frequent" whatever the code. With trace
        // 2, code 121008 means a wrong code and, e.g., 121010 an expired one.
        verifyCodeView.codeInput.setError(getString(traceId == 1 ? R.string.passport_elder_sms_send_too_frequently
                : code == 121008 ? R.string.passport_sms_code_error : R.string.passport_sms_code_timeout));
    }

    /** A request of this page ended (the trace tells which); logged. */
    public void onRequestEnd(int traceId) {
        LoginUtils.logPassport("DynamicAccountLoginFragment.onRequestEnd", "traceId: " + traceId, "");
    }

    /** Trace 21 (a code was sent) tells on the hint where it went; other traces leave the hint. */
    public void updateSmsHint(int traceId) {
        // The hint view exists only after onCreateView, hence the null check.
        if (traceId == 21 && smsHintView != null) {
            // Shows account, which a resend sets to the number as typed.
            smsHintView.setText(PassportUtils.formatString(getContext(), StringResourceIds.passport_sms_will_send_to_mobile, account));
        }
    }

    /**
     * Brings the code input in line with the page's state: 4 digits for a voice code, 6 for an
     * SMS one, and no error left from an earlier answer; the trace and code are logged.
     */
    public void updateViews(int traceId, int code) {
        // Before onCreateView there is no input to update.
        if (verificationFrameView == null) {
            return;
        }
        // verifyType 32 (voice) gives 4 cells; any other value, e.g. 0, gives 6.
        verificationFrameView.setLength(verifyType == 32 ? 4 : 6);
        // Clears an earlier refusal so the new code starts without an error.
        verificationFrameView.codeInput.setError(null);
        LoginUtils.logPassport("DynamicAccountLoginFragment.updateViews", "traceId: " + traceId, "code: " + code);
    }

    /** Takes the server's answer to a code request: keeps it and starts the resend wait. */
    public final class SmsHandler {
        public SmsResult lastResult;

        public void onSmsSent(SmsResult result) {
            lastResult = result;
            // The send button is disabled for 60 000 ms; after the first code its text becomes the
            // resend label.
            countDown.restart();
            sendText.setText(getString(StringResourceIds.passport_resend_dynamic_code));
        }
    }

    /** Logs by which channel (voice or sms) the code was sent. */
    public static final class VerifyTypeReporter {
        public void report(String channel) {
            LoginUtils.logPassport("DynamicAccountLoginFragment", "code sent by " + channel, "");
        }
    }

    /** The page's actions: resend and refresh ask for a new code for the typed number. */
    public final class LoginController {
        public void onResendClicked() {
            refresh();
        }

        /**
         * Reads the number from the input again, so a resend goes to the number as typed now, not
         * to the one the page opened with.
         */
        public void refresh() {
            account = accountInputView.getText().toString();
            accountName = account;
            // The country code is read from countryCode when the request is built.
            new SendCodeRequest(DynamicAccountLoginFragment.this, account).send();
        }
    }

    /** How this login was entered; way 3 is a sign-up. */
    public static final class LoginParams {
        /**
         * 0 when the arguments had no arg_action.
         */
        public int way;
    }

    /** The input for the phone number; inputParam reads what was typed. */
    public static final class AccountInputView extends EditText {
        /**
         * Reads the text each time it is called, not at construction.
         */
        public final ParamProvider inputParam = () -> getText().toString();

        public AccountInputView(Context context) {
            super(context);
        }
    }

    /** Keeps whether the user confirmed sending the code to the typed number. */
    public static final class Presenter {
        public boolean confirmed;

        public void onConfirmed() {
            confirmed = true;
        }
    }

    /** The input for the code. */
    public static final class VerifyCodeView extends VerificationFrameView {
        public VerifyCodeView(Context context) {
            super(context);
        }

        /** Drops the typed code and any error shown on it. */
        public void reset() {
            // Clears both the digits and the error, so a fresh code starts from an empty,
            // unflagged input.
            clearInput();
            codeInput.setError(null);
        }
    }

    /** The send button's wait. */
    public final class CountDown {
        /**
         * At most one timer at a time; restart cancels the running one first.
         */
        private CountDownTimer timer;

        /** Starts the wait over: the send button stays off until it runs out. */
        public void restart() {
            // Without the cancel, an older timer's onFinish could enable the button before the new
            // wait ends.
            if (timer != null) {
                timer.cancel();
            }
            sendText.setEnabled(false);
            // 60 000 ms in 1 000 ms ticks gives 60 ticks, which do nothing; only the finish
            // enables the button.
            timer = new CountDownTimer(RESEND_WAIT_MILLIS, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    sendText.setEnabled(true);
                }
            }.start();
        }
    }
}
