/*
 * Runs the SMS code page of the binding flow. initVariables builds a send-code service once with
 * the number, country code, ticket and login type. initViews then either resumes a countdown still
 * running for this number or sends a new code. Countdown state lives in a cache entry keyed by the
 * number and shared with CountdownTimer, whose ticks reach onStatus and whose end reaches onFinish
 * to update the resend button. The static send count and last SMS token outlast this fragment, so
 * a resumed countdown can reuse them.
 */
package com.meituan.passport.bindphone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.common.horn.CompositeHandler;
import com.meituan.android.common.locate.api.DispatchHolder;
import com.meituan.android.common.locate.controller.UserSessionConfig;
import com.meituan.passport.UserCenter;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.LoginServiceType;
import com.meituan.passport.utils.CountdownTimer;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.utils.ResultCallback;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.view.TextButton;
import com.meituan.passport.view.VerificationFrameView;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.skyeye.library.core.ServiceFactory;
import com.xiaomi.mipush.sdk.t;

public class DynamicBindPhoneFragment extends BindPhoneBaseFragment implements ResultCallback {
    /**
     * Static, so they survive the fragment being rebuilt; BindPhoneActivity and a fresh send in
     * initViews both reset them to 0 and empty.
     */
    public static int sCodeSendCount = 0;
    public static String sLastSmsToken = "";
    public TextButton sendCodeButton;
    public BaseLoginService smsSender;
    public TextView phoneNumberText;
    public final DispatchHolder verifyListener = new DispatchHolder(7, this);
    public final SuccessCallback codeWatcher = new SuccessCallback(0, this);

    public DynamicBindPhoneFragment() {
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes.passport_fragment_dynamic_code_input_bindphone;
    }

    @Override
    public final void initVariables(final Bundle bundle) {
        super.initVariables(bundle);
        // The null check keeps a repeated initVariables from building a second sender.
        if (this.smsSender == null) {
            (this.smsSender = com.sankuai.meituan.skyeye.library.core.ServiceFactory.createService(LoginServiceType.TYPE_BP_SEND_SMS_CODE)).setFragment(this);
            final MobileParams mobileParams = new MobileParams();
            mobileParams.mobileValue = ClickActionHolder.fromValue(new Mobile(this.phoneNumber, this.countryCode));
            mobileParams.addParam("ticket", ClickActionHolder.fromValue(this.ticket));
            mobileParams.addParam("loginType", ClickActionHolder.fromValue(this.loginType));
            this.smsSender.setRequest(mobileParams);
            this.smsSender.successCallback = this.codeWatcher;
            this.smsSender.errorCallback = new UserSessionConfig(this);
        }
    }

    @Override
    public final void initViews(final View view, final Bundle bundle) {
        (this.sendCodeButton = (TextButton) view.findViewById(ResourceIds.send_code_and_time_btn)).setClickAction(new BindPhoneActionClickListener(this, 1));
        (this.verificationView = (VerificationFrameView) view.findViewById(ResourceIds.input_dynamic_code)).setVerifyListener(this.verifyListener);
        this.verificationView.setUseNewStyle(true);
        final VerificationFrameView verificationView = this.verificationView;
        final CompositeHandler compositeHandler = new CompositeHandler(this);
        verificationView.codeInput.addTextChangedListener(new PassportTextWatcher(3, compositeHandler));
        // The code input takes six characters.
        this.verificationView.setLength(6);

        this.subtitleView = (TextView) view.findViewById(ResourceIds.passport_error_tips);
        this.phoneNumberText = (TextView) view.findViewById(ResourceIds.phone_number);
        // Keying the cache by number means a countdown started for one number is not resumed for
        // another.
        this.sourcePage = "BIND_PHONE_" + this.phoneNumber;
        // A countdown still running for this number resumes instead of sending a new code
        if (!((this.configHelper = new CountdownTimer(this.phoneNumber, this)).currentEntry = CountdownTimer.getCachedEntry(this.sourcePage)).valid
                && CountdownTimer.getCachedEntry(this.sourcePage).timestamp >= 0L) {
            // Worked case: with a totalSeconds of 60 and 25,000 ms elapsed, 60 - 25 = 35 seconds
            // remain, so the countdown resumes; at 61,000 ms the result is -1 and a new code is
            // sent. A resume also needs a non-empty stored token, because that token is copied
            // into the request.
            final long elapsed = System.currentTimeMillis() - this.configHelper.currentEntry.timestamp;
            if (this.configHelper.totalSeconds - (int) (elapsed / 1000L) > 0 && !TextUtils.isEmpty((CharSequence) sLastSmsToken)) {
                // Restores the earlier send count and token into the request, then restarts the
                // countdown from the cached entry.
                this.request.sendCount = sCodeSendCount;
                this.request.smsToken = ClickActionHolder.fromValue(sLastSmsToken);
                this.configHelper.startCountdown(this.sourcePage);
                this.phoneNumberText.setText((CharSequence) PassportUtils.formatString(this.getContext(), StringResourceIds.passport_sms_will_send_to_mobile, this.getFormattedPhone()));
                final VerificationFrameView verificationView2 = this.verificationView;
                final PassportEditText editText = verificationView2.codeInput;
                editText.requestFocus();
                PassportUtils.showKeyboard(verificationView2.getContext(), editText);
                // Ends the setup here with the code field focused, so the send at the end is never
                // reached.
                return;
            }
        }
        // A timestamp of -1 marks that no countdown is in progress, and the resume check above
        // treats it as nothing to resume.
        CountdownTimer.getCachedEntry(this.sourcePage).timestamp = -1L;
        sCodeSendCount = 0;
        sLastSmsToken = "";
        this.subtitleView.setText((CharSequence) "");
        // Sends the code with the request built in initVariables; results go to codeWatcher or to
        // the error callback.
        this.smsSender.execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops pending messages with what 8 from the timer's handler once the fragment is
        // destroyed.
        this.configHelper.timerHandler.removeMessages(8);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PassportReporter.getInstance().reportPageView(BindPhoneBaseFragment.getLoginTypeName(this.loginType), "c_group_y20tkrhr");
    }

    @Override
    public final void onStop() {
        super.onStop();
        PassportUtils.hideSoftInput(this);
        // Once the user is logged in, marking the entry valid and clearing its timestamp stops a
        // later visit from resuming this countdown.
        if (UserCenter.getInstance(com.sankuai.meituan.location.collector.utils.ContextHolder.context).isLogin()) {
            (this.configHelper.currentEntry = CountdownTimer.getCachedEntry(this.sourcePage)).valid = true;
            CountdownTimer.getCachedEntry(this.sourcePage).timestamp = -1L;
        }
    }

    @Override
    public final void onFinish() {
        // Timer callbacks can arrive after the fragment is detached, so nothing is touched unless
        // it is added; otherwise the button is re-enabled and the cached entry is marked valid,
        // which makes the resume check in initViews fail.
        if (isAdded()) {
            sendCodeButton.setText(StringResourceIds.passport_bindmobile_message_send);
            sendCodeButton.setTextColor(NumberUtils.parseColor(Color.BLACK, "#ff4D4D4D"));
            sendCodeButton.setClickable(true);
            (configHelper.currentEntry = CountdownTimer.getCachedEntry(sourcePage)).valid = true;
        }
    }

    @Override
    public final void onStatus(int secondsRemaining) {
        if (isAdded()) {
            // Above 59 seconds the button offers a send; at 42, for example, it shows the retry
            // text formatted with 42, in grey and not clickable.
            if (secondsRemaining > 59) {
                sendCodeButton.setText(StringResourceIds.passport_bindmobile_message_send);
                sendCodeButton.setClickable(true);
                sendCodeButton.setTextColor(NumberUtils.parseColor(Color.BLACK, "#ff4D4D4D"));
            } else {
                String time = String.format(PassportUtils.getString(StringResourceIds.passport_bindmobile_retry_delay_certain_seconds), secondsRemaining);
                sendCodeButton.setText(time);
                sendCodeButton.setClickable(false);
                sendCodeButton.setTextColor(NumberUtils.parseColor(Color.BLACK, "#ff999999"));
            }
        }
    }

    public final String getFormattedPhone() {
        // The country code, parsed with 86 as the default argument, chooses the phone controller
        // that inserts spaces into the number.
        int controllerType = NumberUtils.parseInt(86, this.countryCode);
        String countryCode = this.countryCode;
        String phoneNumber = ServiceFactory.getPhoneController(controllerType).formatWithSpaces(this.phoneNumber);
        StringBuilder sb = new StringBuilder();
        // Yields a leading space, then a plus sign with the raw country code string, a space and
        // the spaced number.
        sb.append(" +").append(countryCode).append(" ").append(phoneNumber);
        return sb.toString();
    }
}
