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

import com.meituan.passport.clickaction.ParamProvider;
import com.sankuai.gn.android.intermedia.R;

/**
 * SMS-code login: the user types the code sent to the phone; the send button waits a while before
 * another code can be asked for.
 */
public class DynamicAccountLoginFragment extends Fragment {
    /** Seconds the send button waits before another code can be asked for. */
    static final long RESEND_WAIT_MILLIS = 60_000L;

    /** The code typed so far. */
    public String dynamicCode = "";
    public final LoginParams loginParams = new LoginParams();
    public VerifyCodeView verifyCodeView;
    /** The send (and resend) button. */
    public TextView sendText;
    public final CountDown countDown = new CountDown();
    /** The phone number the code goes to, as typed, and its calling code. */
    public AccountInputView accountInputView;
    public String account;
    public String countryCode = "86";
    public final Presenter presenter = new Presenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        accountInputView = new AccountInputView(context);
        verifyCodeView = new VerifyCodeView(context);
        sendText = new TextView(context);
        layout.addView(accountInputView);
        layout.addView(verifyCodeView);
        layout.addView(sendText);
        return layout;
    }

    /** Shows on the code input why the code was refused: 121008 a wrong code, any other an expired one. */
    public void showCodeError(int traceId, int code) {
        verifyCodeView.setError(getString(code == 121008 ? R.string.passport_sms_code_error : R.string.passport_sms_code_timeout));
    }

    /** How this login was entered; way 3 is a sign-up. */
    public static final class LoginParams {
        public int way;
    }

    /** The input for the phone number; inputParam reads what was typed. */
    public static final class AccountInputView extends EditText {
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
    public static final class VerifyCodeView extends EditText {
        public VerifyCodeView(Context context) {
            super(context);
        }

        /** Drops the typed code and any error shown on it. */
        public void reset() {
            setText("");
            setError(null);
        }
    }

    /** The send button's wait. */
    public final class CountDown {
        private CountDownTimer timer;

        /** Starts the wait over: the send button stays off until it runs out. */
        public void restart() {
            if (timer != null) {
                timer.cancel();
            }
            sendText.setEnabled(false);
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
