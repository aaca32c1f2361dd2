/*
 * Handles the codes 101285, 101320 and 101159 in a resume chain; any other code is passed on as an
 * error. For a handled code it reports the hit, then builds an IdentifyVerifyFragment and attaches
 * it to the activity. The fragment's arguments come from the exception's JSON data and from the
 * handler's fields. The handler returns the fragment's subject, so the chain resumes with whatever
 * the fragment emits. The constructors differ in which fields they fill: mobile and country code,
 * operator type with access token and app id, or only the login type.
 */
package com.meituan.passport.handler.resume;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.passport.IdentifyVerifyFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.PassportManager;
import com.meituan.passport.PassportTag;
import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.QrLoginModule;
import com.meituan.passport.pojo.SecondaryCheckConfirmData;
import com.meituan.passport.pojo.SecondaryCheckData;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.gn.android.intermedia.R;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import rx.Observable;

public final class IdentifyHandler extends ResumeHandler {
    public com.meituan.passport.converter.SuccessCallback converter;
    public String loginType;
    public String mobile;
    public String countryCode;
    public String action;
    public String accessToken;
    public String appId;
    /**
     * The three multi-argument constructors set this to true; the single-argument constructor
     * leaves it false, so 101320 and 101159 then end in an empty completion instead of a fragment.
     */
    public boolean autoRetry;
    public boolean isPasswordLogin;

    public IdentifyHandler(FragmentActivity activity, String mobile, String countryCode, String loginType, com.meituan.passport.converter.SuccessCallback converter, String action) {
        super(activity);
        this.autoRetry = true;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.loginType = loginType;
        this.converter = converter;
        this.action = action;
    }


    /**
     * Mobile and country code become empty strings, so showIdentifyFragment leaves those bundle
     * keys out; action is always "login" here.
     */
    public IdentifyHandler(FragmentActivity activity, String operatorType, String accessToken, String openAppId, com.meituan.passport.converter.SuccessCallback converter) {
        super(activity);
        this.autoRetry = true;
        this.mobile = "";
        this.countryCode = "";
        this.loginType = operatorType;
        this.accessToken = accessToken;
        this.appId = openAppId;
        this.converter = converter;
        this.action = "login";
    }


    /**
     * Mobile, country code, access token and app id stay null, and the bundle receives null for
     * the last two.
     */
    public IdentifyHandler(FragmentActivity activity, String loginType, com.meituan.passport.converter.SuccessCallback converter, String action) {
        super(activity);
        this.autoRetry = true;
        this.loginType = loginType;
        this.converter = converter;
        this.action = action;
    }

    /**
     * The failure report carries the exception code, but the status report always carries 1;
     * reportError is skipped when the activity implements PassportTag.
     */
    public final void reportIdentifyError(ApiException e, FragmentActivity activity) {
        QrLoginModule monitor = (QrLoginModule) com.huawei.hms.adapter.a.k("identify_verification_hit");
        SkyeyeConfig.report("identify_verification_hit", "identify_verification_hit_success", null);
        PassportReporter.getInstance().reportFailure(e.code, activity, loginType, action);
        PassportReporter.getInstance().reportStatus(1, activity, loginType, action);
        if (!(activity instanceof PassportTag)) {
            PassportReporter.getInstance().reportError(e.code, activity, loginType, action);
        }
    }

    @Override
    public final Observable handleException(ApiException e, FragmentActivity activity) {
        // Code 101285 always shows the fragment; the other two codes first check autoRetry and
        // whether the activity is finishing.
        switch (e.code) {
            case 101285:
                PassportManager.getInstance();
                reportIdentifyError(e, activity);
                return showIdentifyFragment(e, activity);
            case 101320:
            case 101159:
                PassportManager.getInstance();
                reportIdentifyError(e, activity);
                if (!autoRetry) {
                    return Observable.empty();
                }
                // When the activity is finishing, control leaves the switch and the error is
                // passed on as Observable.error.
                if (!activity.isFinishing()) {
                    return showIdentifyFragment(e, activity);
                }
        }
        return Observable.error(e);
    }

    public final Observable showIdentifyFragment(ApiException e, FragmentActivity activity) {
        IdentifyVerifyFragment fragment = new IdentifyVerifyFragment();
        Bundle arg = new Bundle();
        arg.putInt("bundle_key_code", e.code);
        arg.putString("bundle_key_exception_msg", e.getMessage());
        SecondaryCheckData secondaryCheckData = null;
        SecondaryCheckConfirmData confirmData = null;
        // Only 101285 takes this branch; its data is read as SecondaryCheckConfirmData, and only
        // the login type, register message and user ticket are passed on.
        if (e.code != 101159 && e.code != 101320) {
            if (!TextUtils.isEmpty(e.data)) {
                try {
                    JsonElement element = new JsonParser().parse(e.data);
                    // Malformed JSON falls back to a freshly built SecondaryCheckConfirmData,
                    // whose fields then fill the bundle.
                    confirmData = new Gson().fromJson(element, SecondaryCheckConfirmData.class);
                } catch (Exception ex) {
                    confirmData = new SecondaryCheckConfirmData();
                }
            }
            arg.putString("bundle_key_login_type", loginType);
            arg.putString("secondaryRegisterMessage", confirmData.secondaryRegisterMessage);
            arg.putString("bundle_key_user_ticket", confirmData.userTicket);
        } else {
            // An empty e.data leaves secondaryCheckData null until it falls back to an empty
            // instance before its fields are read.
            if (!TextUtils.isEmpty(e.data)) {
                try {
                    // Unparseable data also yields an empty instance, so the field reads below
                    // still have an object.
                    secondaryCheckData = new Gson().fromJson(e.data, SecondaryCheckData.class);
                } catch (Exception ex) {
                    secondaryCheckData = new SecondaryCheckData();
                }
            }
            // Gson can return null, for example for a JSON null literal, so this check covers that
            // as well as empty data.
            if (secondaryCheckData == null) {
                secondaryCheckData = new SecondaryCheckData();
            }
            // Null or empty values leave the key out entirely; for example, the operator
            // constructor's "" mobile adds no "mobile" entry.
            if (!TextUtils.isEmpty(mobile)) {
                arg.putString("mobile", mobile);
            }
            if (!TextUtils.isEmpty(countryCode)) {
                arg.putString("bundle_key_country_code", countryCode);
            }
            arg.putString("bundle_key_avatar", secondaryCheckData.avatar);
            arg.putString("bundle_key_username", secondaryCheckData.userName);
            arg.putString("bundle_key_login_type", loginType);
            arg.putString("bundle_key_user_ticket", secondaryCheckData.userTicket);
            arg.putString("bundle_key_accessToken", accessToken);
            // These two keys are always present but hold null.
            arg.putString("bundle_key_extra_token", null);
            arg.putString("bundle_key_operator", null);
            arg.putString("bundle_key_appid_param", appId);
            arg.putString("bundle_key_action", action);
            arg.putBoolean("bundle_key_is_system_username", secondaryCheckData.systemUsername);
            arg.putString("bundle_key_mask_mobile", secondaryCheckData.maskMobile);
            arg.putString("bundle_key_real_name", secondaryCheckData.realName);
            arg.putString("bundle_key_reg_time", secondaryCheckData.regTime);
        }
        fragment.setArguments(arg);
        fragment.converter = converter;
        // A BindPhoneActivity, or a LoginActivity whose display type is not 3, gets the container
        // id fragment_container_identify. Every other case passes 0, for example a LoginActivity
        // with display type 3.
        if ((LoginUtils.getDisplayType() != 3 && activity instanceof LoginActivity) || activity instanceof BindPhoneActivity) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.d(R.id.fragment_container_identify, fragment, "identify", 1);
            transaction.i(true, true);
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.d(0, fragment, "identify", 1);
            transaction.i(true, true);
        }
        // The chain stays suspended on this subject until the fragment emits, fails or completes.
        return fragment.subject.asObservable();
    }

    /**
     * Leaves autoRetry false and all strings and the converter null.
     */
    public IdentifyHandler(FragmentActivity activity) {
        super(activity);
    }
}
