package com.meituan.passport;

import android.view.View;
import android.widget.EditText;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.utils.CountdownTimer;
import com.meituan.passport.utils.ResultCallback;

/**
 * A login page whose input (editText) a clear button can empty, such as the SMS code login's
 * number. phoneFilled and codeFilled say whether each of its two inputs is filled; the submit
 * button (reached through fragmentHolder) is enabled only when both are.
 */
public abstract class ClearableFragment extends LoginHost implements ResultCallback {
    /** The countdown of the code this page sends; the page hears its seconds and its end. */
    public CountdownTimer countdownTimer;
    public EditText editText;
    public boolean phoneFilled;
    public boolean codeFilled;
    public LoginFragmentHolder fragmentHolder;
    public View submitButton;
    /** How this login was entered, as its error and success handlers report it. */
    public final LoginState loginState = new LoginState();
    /** The number input, the receiver of the country chosen on the country-code page, and what it tells. */
    public com.meituan.passport.view.InputMobileView inputMobileView;
    public android.content.BroadcastReceiver countryReceiver;
    public Object receiverOwner;

    /** The page's login mode (3 a sign-up) and the click that started the login. */
    public static final class LoginState {
        public int loginMode;
        public ClickActionHolder clickAction;

        /** The action a login report names: a sign-up (mode 3) or a login. */
        public String getLoginType() {
            // Any mode other than 3 is reported as a login.
            return loginMode == 3 ? "signup" : "login";
        }
    }
}
