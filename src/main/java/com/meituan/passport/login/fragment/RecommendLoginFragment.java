package com.meituan.passport.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.compose.foundation.text.selection.y;
import androidx.media3.ui.c0;

import com.meituan.metrics.exitinfo.DispatchRunnable;
import com.meituan.passport.LoginHost;
import com.meituan.passport.PassportConfig2;
import com.meituan.passport.PassportManager;
import com.meituan.passport.UrlLinkMovementMethod;
import com.meituan.passport.bindphone.BindPhoneActionClickListener;
import com.meituan.passport.bindphone.PassportTextWatcher;
import com.meituan.passport.dialogs.ErrorDialog;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.login.LoginManager;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.login.fragment.presenter.LoginCallback;
import com.meituan.passport.login.fragment.presenter.MobileLoginPresenter;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.pojo.RecommendOauthItem;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.request.RecommendMobileParams;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.presenter.BasePresenter;
import com.meituan.passport.utils.BoundedJsonList;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportRoundImageView;
import com.meituan.passport.view.RecommendInputView;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.gn.android.intermedia.R;


/**
 * Shows a login page for a recommended account taken from the first RecommendBean cached in
 * PassportConfig2. The page shows an avatar, a user name, a masked phone number, and a login
 * button whose text and password field depend on loginType. initData must run before initViews,
 * because the views read recommendBean, loginType and presenter. Results come back through
 * LoginCallback from a MobileLoginPresenter. A request-code success opens the dynamic verify page
 * with the number and request details in a bundle. Error 101005 shows an inline hint or an error
 * dialog. The presenter is released in onDestroy.
 */
public class RecommendLoginFragment extends LoginHost implements LoginCallback {
    public PassportRoundImageView avatarImage;
    public TextView avatarTitle;
    public TextView maskPhoneNumText;
    public RecommendInputView passwordInputArea;
    public TextView inputErrorHint;
    public PassportButton loginButton;
    public TextView otherLoginTypeText;
    public TextView privacyAgreementText;

    /**
     * Stays null when the config holds no beans. initViews then skips all account-specific setup
     * and only wires the button, the other-login text and the agreement text.
     */
    public RecommendBean recommendBean;
    /**
     * initData sets this to -999, which none of the login-type tests in initViews or onResume
     * match. As the code stands, initViews takes its final SMS-login branch.
     */
    public int loginType;
    public String lastInput;
    /**
     * Filled only for login types 600 and 700, from the OAuth config for that type.
     */
    public RecommendOauthItem oauthItem;

    /**
     * Created in initData. handleLoginSuccess reads its mobileParams to recover the number and
     * country code.
     */
    public BasePresenter presenter;

    /**
     * Attached to the password input only in the type 100 branch.
     */
    public final EnabledListener passwordTextWatcher = new EnabledListener(0, this);


    @Override
    public final int getLayoutId() {
        return R.layout.passport_fragment_recommend;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        PassportConfig2 passportConfig2 = PassportConfig2.getInstance();
        RecommendBean bean;
        // Holding the config's lock across the null check, the size check and get(0) keeps the
        // list from changing between them, for any code that locks the same object.
        synchronized (passportConfig2) {
            BoundedJsonList recommendBeans = (BoundedJsonList) passportConfig2.recommendBeans;
            bean = recommendBeans == null || recommendBeans.size() == 0 ? null : (RecommendBean) ((BoundedJsonList) passportConfig2.recommendBeans).get(0);
        }
        recommendBean = bean;
        PassportManager.getInstance().getLoginType();
        loginType = -999;
        presenter = new MobileLoginPresenter(this, this);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        avatarImage = view.findViewById(R.id.avatar_image);
        avatarTitle = view.findViewById(R.id.avatar_title);
        maskPhoneNumText = view.findViewById(R.id.mask_phone_num_text);
        passwordInputArea = view.findViewById(R.id.password_input_area);
        loginButton = view.findViewById(R.id.login_button_area);
        inputErrorHint = view.findViewById(R.id.input_error_hint);
        otherLoginTypeText = view.findViewById(R.id.layout_other_login_type);
        privacyAgreementText = view.findViewById(R.id.privacy_agreement_message);

        if (recommendBean != null) {
            if (!TextUtils.isEmpty(recommendBean.avatarUrl)) {
                PluginManager.getInstance().getClass();
                if (avatarImage != null) {
                    avatarImage.setImageResource(R.drawable.passport_recommend_avatar_image_default);
                }
            }
            // The name is hidden when it is empty or when isSystemUsername is 1. Otherwise it is
            // shown as given.
            if (TextUtils.isEmpty(recommendBean.userName) || recommendBean.isSystemUsername == 1) {
                avatarTitle.setVisibility(View.GONE);
            } else {
                avatarTitle.setText(recommendBean.userName);
            }

            if (!TextUtils.isEmpty(recommendBean.phoneNum)) {
                // The masked number is shown with spaces at star/digit boundaries, for example
                // "138****5678" becomes "138 **** 5678".
                maskPhoneNumText.setText(maskPhoneNum(recommendBean.phoneNum));
            }

            // Layout by type: 100 shows the password field and its listener; 300, 400 and 500 show
            // mobile login text; 600 and 700 load an OAuth item and post a runnable; anything else
            // shows SMS login text.
            if (loginType == 100) {
                passwordInputArea.requestFocus();
                passwordInputArea.setVisibility(View.VISIBLE);
                loginButton.setText(R.string.passport_password_login);
                passwordInputArea.inputEditText.addInputListener(passwordTextWatcher);
            } else if (loginType == 300 || loginType == 400 || loginType == 500) {
                passwordInputArea.setVisibility(View.GONE);
                loginButton.setText(R.string.passport_recommend_mobile_login);
            } else if (loginType == 600 || loginType == 700) {
                oauthItem = RecommendOauthItem.from(PassportConfig2.getInstance().getOauthConfig(loginType));

                passwordInputArea.setVisibility(View.GONE);
                // post queues the runnable on the button's message queue, so it runs after
                // initViews has returned.
                loginButton.post(new DispatchRunnable(28, this));
            } else {
                passwordInputArea.setVisibility(View.GONE);
                loginButton.setText(R.string.passport_sms_login);
            }
            int currentLayoutType = this.loginType;

            // Read after the name branch above, so a hidden name gives false here.
            boolean showAvatar = avatarTitle.getVisibility() == View.VISIBLE;
            Context context = getContext();
            // The metrics are cached statically in LoginUtils. The first caller fills them with
            // the real display size from getRealMetrics, and every later page reuses that value
            // without re-reading it.
            if (LoginUtils.displayMetrics == null) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                DisplayMetrics metrics = new DisplayMetrics();
                metrics.setTo(displayMetrics);
                ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRealMetrics(metrics);
                LoginUtils.displayMetrics = metrics;
            }
            int screenHeight = LoginUtils.displayMetrics.heightPixels;
            LoginUtils.logPassport("adJustUI", "screenHeight = " + screenHeight, "");

            ViewGroup.MarginLayoutParams mobileNumParams = (ViewGroup.MarginLayoutParams) maskPhoneNumText.getLayoutParams();
            ViewGroup.MarginLayoutParams loginBtnParams = (ViewGroup.MarginLayoutParams) loginButton.getLayoutParams();

            // 调整视图间距及位置
            if (currentLayoutType == 100) {
                if (screenHeight <= 0) {
                    mobileNumParams.topMargin = PassportUtils.dp2px(getContext(), 129.0F);
                } else {
                    if (showAvatar) {
                        mobileNumParams.topMargin = screenHeight / 5;
                    } else {
                        mobileNumParams.topMargin = screenHeight * 3 / 20;
                    }
                }
            } else {
                if (screenHeight <= 0) {
                    mobileNumParams.topMargin = PassportUtils.dp2px(getContext(), 245.0F);
                    loginBtnParams.topMargin = PassportUtils.dp2px(getContext(), 114.0F);
                } else {
                    mobileNumParams.topMargin = screenHeight / 3;
                    loginBtnParams.topMargin = screenHeight * 7 / 50;
                }
            }

            // Visible only in the type 100 branch, so the extra watcher is attached only with a
            // password field.
            if (passwordInputArea.getVisibility() == View.VISIBLE) {
                androidx.activity.compose.b inputCallback = new androidx.activity.compose.b(24, this);
                TextView inputEditText = passwordInputArea.inputEditText;
                if (inputEditText != null) {
                    inputEditText.addTextChangedListener(new PassportTextWatcher(3, inputCallback));
                }
            }
        }

        // The button's click goes to BindPhoneActionClickListener type 4, whatever the login type.
        loginButton.setClickAction(new BindPhoneActionClickListener(this, 4));

        otherLoginTypeText.setOnClickListener(new c0(14, this));

        boolean showAgreement;
        // Horn settings are registered on first need. registerCommonHorn runs only when LoginUtils
        // reports them not yet registered, and the flag is read either way.
        if (LoginUtils.hornRegistered) {
            showAgreement = LoginUtils.recommendShowAgreement;
        } else {
            LoginUtils.logPassport("HornUtils.showRecommendTermHorn",
                    ",recommendShowAgreement=" + LoginUtils.recommendShowAgreement, "");
            LoginUtils.registerCommonHorn();
            showAgreement = LoginUtils.recommendShowAgreement;
        }

        if (showAgreement) {
            if (privacyAgreementText != null) {
                privacyAgreementText.setVisibility(View.VISIBLE);

                // Only types 300, 400 and 500 swap in an operator-specific term text. Other types
                // keep the text from the layout.
                int textId = 0;
                if (loginType == 300) {
                    textId = R.string.passport_recommend_mobile_term;
                } else if (loginType == 400) {
                    textId = R.string.passport_recommend_telecom_term;
                } else if (loginType == 500) {
                    textId = R.string.passport_recommend_unicom_term;
                }

                if (textId != 0) {
                    privacyAgreementText.setText(textId);
                }

                // The movement method makes the URL spans clickable, and applyUrlSpanColor
                // recolours them with the secondary text colour.
                privacyAgreementText.setMovementMethod(UrlLinkMovementMethod.getInstance());
                LoginUtils.applyUrlSpanColor(privacyAgreementText, getResources().getColor(R.color.textColorSecondary));
            }
        }

    }

    // 在星号与数字的交界处插入空格
    private static String maskPhoneNum(String phoneNum) {
        // The first and last characters never get a leading space. For example, "138****5678"
        // becomes "138 **** 5678", while "12*" is left as "12*". An empty string returns empty,
        // and null throws NullPointerException at length().
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < phoneNum.length(); index++) {
            if (index > 0 && index < phoneNum.length() - 1 && ('*' == phoneNum.charAt(index)
                    && '*' != phoneNum.charAt(index - 1)
                    || '*' != phoneNum.charAt(index) && '*' == phoneNum.charAt(index - 1))) {
                builder.append(' ');
                builder.append(phoneNum.charAt(index));
            } else {
                builder.append(phoneNum.charAt(index));
            }
        }
        return builder.toString();
    }

    @Override
    public final void onLoginSuccess(Object data) {
        // Only SmsRequestCode results are acted on. Any other success payload is ignored.
        if (data instanceof SmsRequestCode) {
            handleLoginSuccess((SmsRequestCode) data);
        }
    }

    @Override
    public final void onError(ApiException e) {
        // Only code 101005 is handled. With no extra message, the exception's own message goes to
        // the inline hint; otherwise an ErrorDialog with a LoginManager listener is shown. Other
        // codes are dropped here.
        if (e.code == 101005) {
            if (TextUtils.isEmpty(e.getExtraMessage())) {
                if (inputErrorHint != null && !TextUtils.isEmpty(e.getMessage())) {
                    inputErrorHint.setText(e.getMessage());
                    inputErrorHint.setVisibility(View.VISIBLE);
                }
            } else {
                ErrorDialog errorDialog = new ErrorDialog();
                errorDialog.listener = new LoginManager(this);
                errorDialog.show(getFragmentManager(), "errorMessageTv");
            }
        }
    }

    private void handleLoginSuccess(SmsRequestCode requestCode) {
        // Skipped when the fragment is detached, since the page is started with getActivity().
        if (!isAdded()) {
            return;
        }

        String content = "";
        String countryCode = "";
        boolean loginAuthConfirm = false;

        // The number and country code come from the presenter's resolved Mobile value. Without a
        // MobileLoginPresenter, both stay empty and loginAuthConfirm stays false.
        if (presenter instanceof MobileLoginPresenter) {
            MobileLoginPresenter mobilePresenter = (MobileLoginPresenter) presenter;
            MobileParams mobileParams = mobilePresenter.mobileParams;
            if (mobileParams instanceof RecommendMobileParams) {
                loginAuthConfirm = ((RecommendMobileParams) mobileParams).loginAuthConfirm;
            }
            content = ((Mobile) mobileParams.mobileValue.resolvedValue()).number;
            countryCode = ((Mobile) ((MobileLoginPresenter) presenter).mobileParams.mobileValue.resolvedValue()).countryCode;
        }

        LoginUtils.logPassport("RecommendLoginFragment.handleLoginSuccess", y.r("mobile = ", content), "countryCode = " + countryCode);

        int result = requestCode.action;
        // 支持验证码语音验证
        boolean confirm = false;
        String code = requestCode.value;
        // Only a response type of 1 sets arg_voice_confirm. The ticket, response code, yoda result
        // and poi id are always null, and arg_is_voice is always false.
        if (requestCode.type == 1) {
            confirm = true;
        }
        String ticket = null;
        String requestCodeValue = code;
        String responseCode = null;
        String yodaResult = null;
        String poi_id = null;
        boolean isVoice = false;

        Bundle bundle = new Bundle();
        bundle.putString("arg_phone_number", content);
        bundle.putString("arg_country_code", countryCode);
        bundle.putString("arg_ticket", ticket);
        bundle.putString("arg_requestCode", requestCodeValue);
        bundle.putString("arg_responseCode", responseCode);
        bundle.putString("arg_yoda_result", yodaResult);
        bundle.putString("arg_poi_id", poi_id);
        bundle.putBoolean("arg_voice_confirm", confirm);
        bundle.putInt("arg_action", result);
        bundle.putBoolean("arg_is_voice", isVoice);
        bundle.putBoolean("arg_is_checkbox_checked", false);
        bundle.putBoolean("arg_is_first_show", false);
        bundle.putBoolean("loginAuthConfirm", loginAuthConfirm);

        // The verify page takes everything from the bundle. The checkbox and first-show flags are
        // always passed as false.
        PassportUtils.startLoginPage(getActivity(), LoginPage.DynamicVerify.pageId, bundle);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is handled here by assertNoOauthLoginService and never reaches super. All
        // other codes go to super.
        if (requestCode == 1) {
            LoginUtils.assertNoOauthLoginService();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the presenter after super.onDestroy, so a late callback finds it already
        // released.
        if (presenter != null) {
            presenter.onRelease();
        }
    }

    @Override
    public final void onResume() {
        // The unboxed-enum check (value 5, ordinal 4) whose result is not used.
        androidx.compose.animation.core.j.e(5);
        super.onResume();

        PluginManager.getInstance();
        // Both branches report page 5. Only the source of the third argument differs:
        // NumberUtils.parseInt for types 300, 400 and 500, and a literal -999 otherwise.
        if (loginType == 500
                || loginType == 400
                || loginType == 300) {
            PassportReporter.getInstance().reportPageShow(getActivity(), 5, NumberUtils.parseInt(-999, ""));
        } else {
            PassportReporter.getInstance().reportPageShow(getActivity(), 5, -999);
        }
    }

}
