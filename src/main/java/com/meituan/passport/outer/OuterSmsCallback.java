/*
 * Routes a successful passport response to one of four receivers, chosen by kind. The login-page
 * fragment opens the dynamic verification page. The Yoda SMS task and the send-code service store
 * the returned request code and action, then tell SmsCodeManager a code was sent. The Yoda
 * verifier gets an SmsResult filled from its request params. Each branch first checks that its
 * screen is still present and does nothing otherwise.
 */
package com.meituan.passport.outer;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.bindphone.DynamicBindPhoneFragment;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.pojo.BaseResult;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.SendSmsCodeService;
import com.meituan.passport.service.YodaSmsTask;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.yoda.YodaCallback;
import com.meituan.passport.yoda.YodaVerifier;

import java.lang.ref.WeakReference;

public final class OuterSmsCallback implements com.meituan.passport.converter.SuccessCallback {
    // Selects which kind of receiver handles the result.
    public final int kind;
    /**
     * Its runtime type must match kind: 0 is OuterMobileIndexFragment, 1 is YodaSmsTask, 2 is
     * SendSmsCodeService, and any other value is YodaVerifier. A mismatch throws
     * ClassCastException in onSuccess.
     */
    public final Object receiver;

    /**
     * Nothing checks that kind and receiver agree; the caller must pair them.
     */
    public OuterSmsCallback(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // com.meituan.passport.converter.SuccessCallback
    public final void onSuccess(Object result) {
        // Kinds 0 to 2 cast result to SmsRequestCode and skip a null one. The default branch casts
        // it to BaseResult and never reads it.
        switch (this.kind) {
            case 0:
                {
                    SmsRequestCode code = (SmsRequestCode) result;
                    OuterMobileIndexFragment fragment = (OuterMobileIndexFragment) this.receiver;
                    // Skips navigation when the fragment is no longer added or the response is
                    // null, so a late reply after leaving the screen is dropped.
                    if (fragment.isAdded() && code != null) {
                        String phoneNumber = fragment.mobileInputView.getPhoneNumber();
                        String countryCode = fragment.mobileInputView.getCountryCode();
                        int action = code.action;
                        String value = code.value;
                        // Type 1 asks for a voice confirmation.
                        boolean voiceConfirm = code.type == 1;
                        // Only phone, country code, request code value, action and voice flag come
                        // from live data. The ticket, response code, Yoda result and poi id are
                        // null, and the other flags are false.
                        Bundle bundle = new Bundle();
                        bundle.putString("arg_phone_number", phoneNumber);
                        bundle.putString("arg_country_code", countryCode);
                        bundle.putString("arg_ticket", null);
                        bundle.putString("arg_requestCode", value);
                        bundle.putString("arg_responseCode", null);
                        bundle.putString("arg_yoda_result", null);
                        bundle.putString("arg_poi_id", null);
                        bundle.putBoolean("arg_voice_confirm", voiceConfirm);
                        bundle.putInt("arg_action", action);
                        bundle.putBoolean("arg_is_voice", false);
                        bundle.putBoolean("arg_is_checkbox_checked", false);
                        bundle.putBoolean("arg_is_first_show", false);
                        com.meituan.met.mercury.load.retrofit.AppConfig.findNavController(fragment.mobileInputView)
                                .navigate(LoginPage.DynamicVerify.navigationId, bundle, null);
                    }
                    return;
                }
            case 1:
                {
                    SmsRequestCode code = (SmsRequestCode) result;
                    YodaSmsTask task = (YodaSmsTask) this.receiver;
                    FragmentActivity activity = task.getAttachedActivity();
                    // A null attached activity means the task's screen is gone, so nothing is
                    // updated or reported.
                    if (activity != null && code != null) {
                        // The request code is wrapped with ClickActionHolder.fromValue, replacing
                        // the old holder rather than editing it.
                        task.params.requestCode = ClickActionHolder.fromValue(code.value);
                        task.params.action = code.action;
                        Fragment fragment = task.getAttachedFragment();
                        // A DynamicBindPhoneFragment keeps its own request params, which get the
                        // same action and request code so both copies match.
                        if (fragment instanceof DynamicBindPhoneFragment) {
                            CodeRequestParams params = ((DynamicBindPhoneFragment) fragment).request;
                            if (params != null) {
                                params.action = code.action;
                                params.requestCode = ClickActionHolder.fromValue(code.value);
                            }
                        }
                        // Reports the sent SMS with the number resolved from the task's mobile
                        // value and its country code.
                        PassportReporter.getInstance().reportSmsSent(activity, ((com.meituan.passport.pojo.Mobile) task.params.mobile.resolvedValue()).number, task.params.getCountryCode());
                        com.meituan.passport.SmsCodeManager.getInstance().onCodeSent();
                    }
                    return;
                }
            case 2:
                {
                    SmsRequestCode code = (SmsRequestCode) result;
                    SendSmsCodeService service = (SendSmsCodeService) this.receiver;
                    if (service.getAttachedActivity() != null && code != null) {
                        CodeRequestParams params = (CodeRequestParams) service.request;
                        // Unlike kind 1, this writes into the existing requestCode holder, so
                        // params.requestCode must already be non-null.
                        params.requestCode.clickValue = code.value;
                        params.action = code.action;
                        com.meituan.passport.SmsCodeManager.getInstance().onCodeSent();
                    }
                    return;
                }
            // Reached for every kind other than 0, 1 and 2.
            default:
                {
                    BaseResult baseResult = (BaseResult) result;
                    YodaVerifier verifier = (YodaVerifier) this.receiver;
                    // The activity is held weakly, so get() returns null once it has been
                    // collected.
                    Activity activity = (FragmentActivity) ((WeakReference) verifier.activityRef).get();
                    // Skips delivery when the activity is gone or finishing, or when there is no
                    // callback to receive the result.
                    if (activity != null && !activity.isFinishing() && (BaseLoginService) verifier.callback != null) {
                        // The SmsResult starts empty and takes all its data from the verifier's
                        // request params before going to onYodaResult.
                        SmsResult smsResult = new SmsResult();
                        ((CodeRequestParams) verifier.requestParams).fillSmsResult(smsResult);
                        ((YodaCallback) (BaseLoginService) verifier.callback).onYodaResult(smsResult);
                    }
                    return;
                }
        }
    }
}
