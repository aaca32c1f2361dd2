/*
 * Resumes a failed request when the server asks for a Yoda confirmation. handleException parses
 * the error's JSON data, extracts requestCode from the confirmation URL, starts the confirmation
 * screen with a YodaConfirmListener, and returns the shared result subject for the caller to wait
 * on. YodaConfirmCallback, built around such a listener, finishes the login and pushes its outcome
 * into that same subject, which is the state tying these classes together. Any other error code,
 * empty or unparsable data, or a missing confirmation field returns the original exception as an
 * error Observable.
 */
package com.meituan.passport.handler.resume;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaUIConfig;
import com.meituan.passport.PassportManager;
import com.meituan.passport.api.AccountApi;
import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.bindphone.BindPhoneClickHandler;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.plugins.PluginValueProvider;
import com.meituan.passport.pojo.YodaConfirmData;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.DualSourceLoader;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.net.URLDecoder;
import java.util.HashMap;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class YodaResumeHandler extends ResumeHandler {
    /**
     * Handed to the verify-login service only when the activity is a PassportTag or a
     * BindPhoneActivity.
     */
    public BindPhoneClickHandler bindPhoneConfig;
    public SuccessCallback resultConverter;
    /**
     * Result channel for the resumed request. The five-argument constructor creates it, and the
     * one-argument constructor leaves it unset.
     */
    public PublishSubject resultSubject;
    /**
     * Overwritten on each handled confirmation with the URL's requestCode parameter, and may be
     * null.
     */
    public String requestCode;
    public String sourcePage;
    public String sourceTag;
    /**
     * False by default. When true, a resume error is reported; when false and the activity is a
     * BindPhoneActivity, a bind-phone error is reported instead.
     */
    public boolean shouldReport;
    public boolean autoConfirm;

    @Override
    public final Observable handleException(ApiException e, FragmentActivity fragment) {
        int code;
        // 101157 carries the data for a Yoda confirmation
        if ((code = e.code) == 101157 && !TextUtils.isEmpty(e.data)) {
            PassportManager.getInstance();
            boolean shouldReport = this.shouldReport;
            String sourceTag = this.sourceTag;
            String sourcePage = this.sourcePage;
            if (shouldReport) {
                PassportReporter.getInstance().reportResumeError(code, fragment, sourcePage, sourceTag);
            }

            PassportReporter.getInstance().reportErrorCode(e.code, fragment, sourcePage, sourceTag);
            PassportReporter.getInstance().reportVerifyStep(1, fragment, sourcePage, sourceTag);
            if (fragment instanceof BindPhoneActivity && !shouldReport) {
                PassportReporter.getInstance().reportBindPhoneError(e.code, fragment, sourcePage, sourceTag);
            }

            ExceptionMonitor.getInstance().record(e);
            YodaConfirmData yodaConfirmData = null;

            try {
                // Malformed JSON or a root that is not an object throws here. The catch records it
                // and leaves yodaConfirmData null, which falls through to returning the original
                // error.
                JsonObject json = (new JsonParser()).parse(e.data).getAsJsonObject();
                Gson gson = DualSourceLoader.getInstance().getGson();
                yodaConfirmData = gson.fromJson(json, YodaConfirmData.class);
            } catch (Exception ex) {
                SkyeyeConfig.recordException();
            }

            // All four fields must be non-empty. A single missing field returns the original error
            // without showing any UI.
            if (yodaConfirmData != null && !TextUtils.isEmpty(yodaConfirmData.jumpUrl) && !TextUtils.isEmpty(yodaConfirmData.param) && !TextUtils.isEmpty(yodaConfirmData.succCallbackUrl) && !TextUtils.isEmpty(yodaConfirmData.userTicket)) {
                AccountApi accountApi = AccountApiFactory.getInstance().create();
                PluginValueProvider valueProvider = PluginManager.getInstance().getValueProvider();
                // For example, jumpUrl J and param "requestCode=ab%3D&x" give
                // "J?requestCode=ab%3D&x".
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(yodaConfirmData.jumpUrl);
                urlBuilder.append("?");
                urlBuilder.append(yodaConfirmData.param);
                String url = urlBuilder.toString();
                // decoded query parameters of the confirmation url
                HashMap params = new HashMap();
                if (url != null) {
                    try {
                        // Limit 2 splits only at the first question mark, so any later one stays
                        // inside the query string.
                        String[] parts = url.split("\\?", 2);
                        if (parts.length >= 2) {
                            StringBuilder query = new StringBuilder();
                            query.append(parts[1]);
                            // Tracing the example, the pairs "requestCode=ab%3D" and "x" give
                            // requestCode mapped to "ab=" and x mapped to "".
                            if (query.toString().contains("&")) {
                                String[] pairs = query.toString().split("&");
                                int count = pairs.length;

                                for(int index = 0; index < count; ++index) {
                                    // A pair like "a=b=c" splits into three parts and only "b" is
                                    // kept. A repeated key overwrites the earlier value.
                                    String[] pair = pairs[index].split("=");
                                    if (pair.length <= 1) {
                                        params.put(URLDecoder.decode(pair[0], "UTF-8"), "");
                                    } else {
                                        params.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
                                    }
                                }
                            } else {
                                // A query with no & is handled as a single pair, in the same way.
                                String[] pair = query.toString().split("=");
                                if (pair.length <= 1) {
                                    params.put(URLDecoder.decode(pair[0], "UTF-8"), "");
                                } else {
                                    params.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // a malformed query keeps the parameters decoded so far
                    }
                }

                // A missing key makes this null, which the empty check below treats like an empty
                // code.
                this.requestCode = (String) params.get("requestCode");
                PublishSubject subject = this.resultSubject;
                if (TextUtils.isEmpty(this.requestCode)) {
                    if (subject != null) {
                        // The subject is completed before it is returned, so the caller's
                        // subscriber receives only onCompleted. A terminated PublishSubject passes
                        // its terminal event on to later subscribers.
                        subject.onCompleted();
                    }
                } else if (!fragment.isFinishing()) {
                    YodaConfirmListener listener = new YodaConfirmListener(this, valueProvider, accountApi, yodaConfirmData, fragment);

                    try {
                        YodaUIConfig uiConfig = YodaUIConfig.createDefault();
                        uiConfig.toolbarTitle = fragment.getResources().getString(StringResourceIds.passport_confirm_title);
                        uiConfig.snackBar = fragment.getResources().getString(StringResourceIds.passport_confirm_toast);
                        uiConfig.theme = LoginUtils.resolveYodaStyle(fragment);
                        // Uses the stored requestCode. The start is reported only after
                        // startConfirm returns without throwing.
                        YodaConfirm.getInstance(fragment, listener).registerBusinessUIConfig(uiConfig).startConfirm(this.requestCode);
                        PassportReporter.getInstance().reportConfirmStart(fragment, sourcePage, e.code);
                    } catch (Exception ex) {
                        // A failure while building the config or starting the confirmation returns
                        // that exception, not the original API error.
                        return Observable.error(ex);
                    }
                }

                if (subject != null) {
                    return subject.asObservable();
                } else {
                    // Without a subject there is no channel for a result, so the original error is
                    // returned even if the confirmation screen was started.
                    return Observable.error(e);
                }
            } else {
                return Observable.error(e);
            }
        } else {
            return Observable.error(e);
        }
    }

    public YodaResumeHandler(FragmentActivity fragment, SuccessCallback resultConverter, BindPhoneClickHandler bindPhoneConfig, String sourcePage, String sourceTag) {
        super(fragment);
        // Each handler made this way owns a fresh subject, with reporting off and autoConfirm on.
        this.resultSubject = PublishSubject.create();
        this.shouldReport = false;
        this.autoConfirm = true;
        this.bindPhoneConfig = bindPhoneConfig;
        this.resultConverter = resultConverter;
        this.sourcePage = sourcePage;
        this.sourceTag = sourceTag;
    }

    /**
     * Leaves resultSubject null and both flags false. handleException then ends with the original
     * error, and YodaConfirmCallback does nothing.
     */
    public YodaResumeHandler(FragmentActivity fragment) {
        super(fragment);
    }
}
