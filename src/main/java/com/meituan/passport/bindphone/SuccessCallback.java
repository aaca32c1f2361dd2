/*
 * Handles a successful passport response in one of two ways chosen by type. Type 0 treats the
 * payload as an SmsResult and the target as a DynamicBindPhoneFragment. Any other type treats them
 * as an SmsRequestCode and a MobileLoginPresenter. Both payload and target are cast unchecked, so
 * a mismatched pairing throws ClassCastException.
 */
package com.meituan.passport.bindphone;

import android.content.Context;

import com.meituan.metrics.exitinfo.BackgroundTask;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.login.fragment.presenter.MobileLoginPresenter;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.presenter.BasePresenter;
import com.meituan.passport.utils.FocusKeyboardListener;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.view.VerificationFrameView;

import com.sankuai.gn.android.intermedia.StringResourceIds;

public final class SuccessCallback implements com.meituan.passport.converter.SuccessCallback {
    /**
     * 0 selects the SMS result path; any other value selects the request-code path.
     */
    public final int type;
    public final Object target;

    public SuccessCallback(int type, Object target){
        this.type = type;
        this.target = target;
    }

    private void handleSmsRequestCode(SmsRequestCode s){
        // Nothing is posted while getProxy returns null, so the response is dropped. Otherwise the
        // work goes through postToMainThread instead of running inline.
        BasePresenter basePresenter = (MobileLoginPresenter) this.target;
        if (basePresenter.getProxy() != null){
            basePresenter.postToMainThread(new BackgroundTask(9, basePresenter, s, false));
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch(this.type){
            case 0:
                handleSmsResult(this, o);
                break;
            default:
                handleSmsRequestCode((SmsRequestCode)o);
                break;
        }
    }


    /**
     * Updates the prompt with the formatted phone and stores the returned action and request code.
     * It starts the countdown for sourcePage, then moves focus and the keyboard to the code input.
     */
    private static void handleSmsResult(SuccessCallback callback, Object o) {
        SmsResult result = (SmsResult) o;
        DynamicBindPhoneFragment dynamicBindPhoneFragment = (DynamicBindPhoneFragment) callback.target;
        dynamicBindPhoneFragment.phoneNumberText.setText(PassportUtils.formatString(dynamicBindPhoneFragment.getContext(), StringResourceIds.passport_sms_will_send_to_mobile, dynamicBindPhoneFragment.getFormattedPhone()));
        dynamicBindPhoneFragment.verificationView.requestFocus();
        // action is written both to this fragment's request and to a static field, so the value
        // outlives this fragment instance.
        dynamicBindPhoneFragment.request.action = result.action;
        DynamicBindPhoneFragment.sCodeSendCount = result.action;
        // The raw request code is wrapped as a fixed value, so resolvedValue returns it without
        // consulting any provider.
        dynamicBindPhoneFragment.request.requestCode = ClickActionHolder.fromValue(result.requestCode);
        DynamicBindPhoneFragment.sLastSmsToken = result.requestCode;
        dynamicBindPhoneFragment.configHelper.startCountdown(dynamicBindPhoneFragment.sourcePage);
        VerificationFrameView verificationView = dynamicBindPhoneFragment.verificationView;
        PassportEditText codeInput = verificationView.codeInput;
        // Show the keyboard now if focused, otherwise once the window gains focus
        if (codeInput.hasFocus()) {
            codeInput.requestFocus();
            PassportUtils.showKeyboard(verificationView.getContext(), codeInput);
        } else {
            Context context = verificationView.getContext();
            codeInput.requestFocus();
            codeInput.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusKeyboardListener(context, codeInput));
        }
    }
}
