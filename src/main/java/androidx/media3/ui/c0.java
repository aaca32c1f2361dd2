package androidx.media3.ui;

import android.view.View;

import com.meituan.passport.LoginActivity;
import com.meituan.passport.bindphone.BindPhoneBaseFragment;
import com.meituan.passport.login.fragment.ElderAccountLoginFragment;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.view.PassportClearTextView;

/**
 * The passport pages' click listener and action under the short name the code gives it (c0); the
 * kind picks what it does: 6 reports that the operator's terms were refused on a bind-phone page,
 * 12 leaves the elder account page for the SMS-code login, 14 leaves the recommend page for the
 * SMS-code login, 16 empties the field a clear button controls.
 */
public final class c0 implements View.OnClickListener, Runnable {
    public final int kind;
    public final Object target;

    public c0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A click does exactly what run() does, so one object can serve both as the listener and as a
     * posted task.
     */
    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        // Other kinds do nothing.
        switch (kind) {
            case 6: {
                BindPhoneBaseFragment fragment = (BindPhoneBaseFragment) target;
                // false records that the terms were refused, along with the page's login type by
                // name.
                PassportReporter.getInstance().reportAgreementState(fragment.getContext(), false, BindPhoneBaseFragment.getLoginTypeName(fragment.loginType));
                return;
            }
            case 12:
                ((ElderAccountLoginFragment) target).switchToDynamicAccount();
                return;
            case 14: {
                RecommendLoginFragment fragment = (RecommendLoginFragment) target;
                // The page switches only inside LoginActivity. Anywhere else, or once the fragment
                // is detached and its activity is null, the click does nothing.
                if (fragment.getActivity() instanceof LoginActivity) {
                    ((LoginActivity) fragment.getActivity()).switchPage(2);
                }
                return;
            }
            case 16:
                ((PassportClearTextView) target).editText.setText("");
                return;
        }
    }
}
