/*
 * Broadcast receiver with two modes chosen by constructor: the activity-and-callback constructor
 * sets type 0, which on an account-unlock broadcast finishes a login activity and completes a
 * pending subject, and the no-argument constructor sets type 1, which stores country info from a
 * broadcast and refreshes a mobile input view. The untyped public callback and owner fields change
 * role per mode. In mode 1 nothing in this class assigns them, so unless they are set after
 * construction callback stays null and every broadcast is ignored.
 */
package com.meituan.passport;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.locate.reporter.CookieAndTunnelCallback;
import com.meituan.passport.handler.resume.ResumeHandler;
import com.meituan.passport.pojo.CountryData;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.view.InputMobileView;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import rx.subjects.PublishSubject;

public final class UnlockAndCountryReceiver extends BroadcastReceiver {
    // 0: account unlock receiver, 1: country info receiver
    public final int type;

    public UnlockAndCountryReceiver() {
        this.type = 1;
    }

    public UnlockAndCountryReceiver(Activity activity, CookieAndTunnelCallback cookieAndTunnelCallback) {
        this.type = 0;
        this.owner = activity;
        this.callback = cookieAndTunnelCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CIPStorageCenter storageCenter;
        CountryData countryData;
        switch (this.type) {
            case 0:
                // Logged for every broadcast received in mode 0, before the action is checked.
                LoginUtils.logPassport("UserLockHandler.unlockUserAccount.onReceive", "receive unlock success action", "");
                if (context != null && intent != null && intent.getAction() != null
                        && "KNB.Channel.Account.UnlockSuccess".equals(intent.getAction())) {
                    Activity activity = (Activity) this.owner;
                    // Only a LoginActivity that is not already finishing is closed; any other
                    // owner type is left alone.
                    if ((activity instanceof LoginActivity) && !activity.isFinishing()) {
                        ((LoginActivity) activity).finish();
                    }
                    CookieAndTunnelCallback cookieAndTunnelCallback = (CookieAndTunnelCallback) this.callback;
                    if (cookieAndTunnelCallback != null) {
                        // onCompleted notifies the subject's subscribers; a null callback or
                        // subject simply skips this step.
                        PublishSubject subject = ((ResumeHandler) ((androidx.core.provider.m) cookieAndTunnelCallback.delegate).d_3).disposableSubject;
                        if (subject != null) {
                            subject.onCompleted();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // The assignment inside the condition both fetches the storage from callback and
                // rejects the broadcast when it is null; the action must also equal country_info.
                if (context != null && intent != null && intent.getAction() != null
                        && (storageCenter = (CIPStorageCenter) this.callback) != null
                        && TextUtils.equals(intent.getAction(), "country_info")) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        String string = extras.getString("data");
                        try {
                            // Malformed JSON is reported and turned into null, so the broadcast is
                            // dropped instead of throwing; a missing data extra also yields null
                            // from Gson.
                            countryData = (CountryData) new Gson().fromJson(string, CountryData.class);
                        } catch (Exception e) {
                            SkyeyeConfig.reportException();
                            countryData = null;
                        }
                        if (countryData != null) {
                            String code = countryData.getCode();
                            String name = countryData.getName();
                            String from = countryData.getFrom();
                            // Keys are prefixed with the from field, e.g. from "login" writes
                            // "login_country" and "login_code".
                            storageCenter.setString(from + "_country", name);
                            storageCenter.setString(from + "_code", code);
                            DynamicLoginMonitorHandler dynamicLoginMonitorHandler = (DynamicLoginMonitorHandler) this.owner;
                            if (dynamicLoginMonitorHandler != null) {
                                InputMobileView inputMobileView = dynamicLoginMonitorHandler.fragment.inputMobileView;
                                if (inputMobileView != null) {
                                    String key = androidx.compose.foundation.text.selection.y.g(from, "_code");
                                    CIPStorageCenter viewStorage = inputMobileView.cipStorage;
                                    // Read from the view's own storage with a default of "", so an
                                    // empty or missing value leaves the view untouched.
                                    String countryCode = viewStorage.getString(key, "");
                                    if (!TextUtils.isEmpty(countryCode)) {
                                        // The plus sign is stripped, e.g. "+44" becomes "44"; the
                                        // view's own country and code entries keyed by its class
                                        // name are then cleared before it redraws.
                                        inputMobileView.mobile = countryCode.replace("+", "");
                                        viewStorage.remove(InputMobileView.class.getName() + "_country");
                                        viewStorage.remove(InputMobileView.class.getName() + "_code");
                                        inputMobileView.updateView();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Mode 0 holds the CookieAndTunnelCallback; mode 1 holds the CIPStorageCenter the country data
     * is written to.
     */
    public Object callback;
    /**
     * Mode 0 holds the activity to finish; mode 1 holds the DynamicLoginMonitorHandler whose
     * fragment's mobile view is refreshed.
     */
    public Object owner;
}
