/*
 * Takes a verification outcome (cancel, error or success, each with a request code) and routes it
 * by type. For type 0 the target is a router activity and the payload a JSON object. Each outcome
 * fills that JSON with a code and message, publishes it to JS, broadcasts the result, schedules a
 * delayed task, cancels the activity's timeout and reports a monitor event. For other types the
 * target is a resume handler: its subject fails with an ApiException on cancel or error, and on
 * success a resume request is subscribed into it, with reporting and logging alongside. Target and
 * payload are cast by type, so the constructor arguments must match the type.
 */
package com.meituan.android.yoda.activity;

import android.text.TextUtils;

import androidx.fragment.app.M;

import com.dianping.titans.js.JsHandlerFactory;
import com.google.gson.JsonObject;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.monitor.report.MonitorReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.FirstYodaVerifyModule;
import com.meituan.passport.handler.resume.ResumeApi;
import com.meituan.passport.handler.resume.ResumeErrorHandler;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import org.json.JSONObject;

// Type 0 forwards results of the router activity to JS; any other type resumes a passport request.
public final class ConfirmResponseHandler implements YodaResponseListener {
  /**
   * 0 selects the router-activity path; any other value selects the resume-handler path.
   */
  public final int           type;
  /**
   * A YodaRouterTransparentActivity when type is 0, otherwise a ResumeErrorHandler.
   */
  public final Object       target;
  /**
   * A JSONObject filled and published to JS when type is 0; for other types it is cast to M and
   * passed to reportVerifyResult.
   */
  public final Object       payload;

  public ConfirmResponseHandler(int i, Object obj, Object obj2) {
    this.type = i;
    this.target = obj;
    this.payload = obj2;
  }

  @Override
  public final void onCancel(String str) {
    int i = this.type;
    if (i == 0) {
      YodaRouterTransparentActivity yodaRouterTransparentActivity = (YodaRouterTransparentActivity) this.target;
      JSONObject jSONObject = (JSONObject) this.payload;
      try {
        StringBuilder builder = new StringBuilder("onCancel, requestCode = ");
        builder.append(String.valueOf(str));
        org.slf4j.helpers.h.v("YodaRouterTransparentActivity", builder.toString());
        // The JS code is 1 for cancel, 2 for error and 0 for success. The broadcast status is 0,
        // -1 and 1 in the same order, and the monitor codes are 711, 712 and 710.
        jSONObject.put("code", 1);
        jSONObject.put("message", "cancel");
        JsHandlerFactory.publish(jSONObject);
        YodaRouterTransparentActivity.broadcastResult(yodaRouterTransparentActivity, 0, str, null, null);
        // The three type-0 handlers use the same order: publish, broadcast, post TaskRunnable2(14,
        // activity) after 500 ms, cancel the timeout, then report.
        yodaRouterTransparentActivity.mainHandler.postDelayed(new TaskRunnable2(14, yodaRouterTransparentActivity), 500);
        yodaRouterTransparentActivity.cancelTimeout();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("requestCode", str);
        MonitorReporter.report("yoda_mtsi_intercept_verify_result", 711, 10, jsonObject);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      ResumeErrorHandler resumeErrorHandler = (ResumeErrorHandler) this.target;
      // The ApiException code is 2 for cancel and 3 for error, so the subscriber can tell the two
      // apart.
      resumeErrorHandler.subject.onError(new ApiException("", 2, ""));
      LoginUtils.logPassport("YodaConfirmSDKErrorResumeHandler.errorResume", "onCancel", "requestCode is : " + String.valueOf(str));
      Babel.getInstance();
      ((FirstYodaVerifyModule) Babel.createModule("first_yoda_verify")).reportFirstYodaVerifyFailure(0, "取消一次验证", resumeErrorHandler.source, "first_yoda_verify_cancel", resumeErrorHandler.notBindPhone);
    }
  }

  @Override
  public final void onError(String str, final Error error) {
    int i = this.type;
    if (i == 0) {
      YodaRouterTransparentActivity yodaRouterTransparentActivity = (YodaRouterTransparentActivity) this.target;
      JSONObject jSONObject = (JSONObject) this.payload;
      try {
        StringBuilder builder = new StringBuilder("onError, requestCode = ");
        builder.append(String.valueOf(str));
        builder.append(", error = ");
        builder.append(error.toString());
        org.slf4j.helpers.h.v("YodaRouterTransparentActivity", builder.toString());
        jSONObject.put("code", 2);
        jSONObject.put("errorCode", error.code);
        jSONObject.put("message", error.message);
        JsHandlerFactory.publish(jSONObject);
        YodaRouterTransparentActivity.broadcastResult(yodaRouterTransparentActivity, -1, str, null, error);
        yodaRouterTransparentActivity.mainHandler.postDelayed(new TaskRunnable2(14, yodaRouterTransparentActivity), 500);
        yodaRouterTransparentActivity.cancelTimeout();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("requestCode", str);
        jsonObject.addProperty("errorCode", error.code);
        MonitorReporter.report("yoda_mtsi_intercept_verify_result", 712, 10, jsonObject);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      final ResumeErrorHandler resumeErrorHandler = (ResumeErrorHandler) this.target;
      resumeErrorHandler.subject.onError(new ApiException("", 3, ""));
      Babel.getInstance();
      ((FirstYodaVerifyModule) Babel.createModule("first_yoda_verify")).reportFirstYodaVerifyFailure(error != null ? error.code : 0, error != null ? error.message : "", resumeErrorHandler.source, "first_yoda_verify_failed", resumeErrorHandler.notBindPhone);
      if (resumeErrorHandler.reportEnabled) {
        // This runs only when reportEnabled is set, and a null error is reported with code -999.
        PassportReporter.getInstance().reportVerifyResult(error != null ? error.code : -999, (M) this.payload, resumeErrorHandler.source, resumeErrorHandler.scene);
      }
      StringBuilder builder2 = new StringBuilder("requestCode is : ");
      builder2.append(String.valueOf(str));
      builder2.append(", , error code is : ");
      // When error is null, the log shows "error is null" where the code would go.
      builder2.append(error != null ? (Object) Integer.valueOf(error.code) : "error is null");
      LoginUtils.logPassport("YodaConfirmSDKErrorResumeHandler.errorResume", "onError", builder2.toString());
    }
  }

  @Override
  public final void onYodaResponse(String str, String str2) {
    int i = this.type;
    if (i == 0) {
      YodaRouterTransparentActivity yodaRouterTransparentActivity = (YodaRouterTransparentActivity) this.target;
      JSONObject jSONObject = (JSONObject) this.payload;
      try {
        StringBuilder builder = new StringBuilder("onYodaResponse, responseCode = ");
        builder.append(String.valueOf(str2));
        org.slf4j.helpers.h.v("YodaRouterTransparentActivity", builder.toString());
        jSONObject.put("responseCode", str2);
        jSONObject.put("code", 0);
        jSONObject.put("message", "success");
        JsHandlerFactory.publish(jSONObject);
        YodaRouterTransparentActivity.broadcastResult(yodaRouterTransparentActivity, 1, str, str2, null);
        yodaRouterTransparentActivity.mainHandler.postDelayed(new TaskRunnable2(14, yodaRouterTransparentActivity), 500);
        yodaRouterTransparentActivity.cancelTimeout();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("requestCode", str);
        jsonObject.addProperty("responseCode", str2);
        MonitorReporter.report("yoda_mtsi_intercept_verify_result", 710, 10, jsonObject);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      final ResumeErrorHandler resumeErrorHandler = (ResumeErrorHandler) this.target;
      // An empty request code skips the resume request and the success report, so the subject gets
      // nothing from this call.
      if (!TextUtils.isEmpty(str)) {
        ResumeApi resumeApi = resumeErrorHandler.reporter;
        if (resumeApi != null) {
          // The resume result goes straight into subject, so the subscriber sees how the resumed
          // request turns out; with no reporter this step is skipped.
          resumeApi.requestResume(str, str2).subscribe(resumeErrorHandler.subject);
        }
        if (resumeErrorHandler.reportEnabled) {
          PassportReporter.getInstance().reportVerifyResult(1, (M) this.payload, resumeErrorHandler.source, resumeErrorHandler.scene);
        }
      }
      String str3 = resumeErrorHandler.source;
      boolean z = resumeErrorHandler.notBindPhone;
      // Success is reported when the source is "dynamic", when notBindPhone is false, or when a
      // response code is present. Only a source other than "dynamic", with notBindPhone true and
      // an empty response code, is reported as failure code 1. Example: source "x", notBindPhone
      // true, str2 "" gives a failure.
      if (TextUtils.equals(str3, "dynamic") || !z || !TextUtils.isEmpty(str2)) {
        FirstYodaVerifyModule firstYodaVerifyModule = (FirstYodaVerifyModule) com.huawei.hms.adapter.a.k("first_yoda_verify");
        SkyeyeConfig.reportSuccess("first_yoda_verify", "first_yoda_verify_success", FirstYodaVerifyModule.buildOauthParams(resumeErrorHandler.source, resumeErrorHandler.notBindPhone));
      } else {
        ((FirstYodaVerifyModule) com.huawei.hms.adapter.a.k("first_yoda_verify")).reportFirstYodaVerifyFailure(1, "没有responseCode", resumeErrorHandler.source, "first_yoda_verify_no_response_code", resumeErrorHandler.notBindPhone);
      }
      // This log is written in every case, even when the request code was empty.
      LoginUtils.logPassport("YodaConfirmSDKErrorResumeHandler.errorResume", "onYodaResponse", "requestCode is : " + str);
    }
  }
}
