/*
 * Requests a code through PeaseRequestCodeFunc inside a request flow tied to the attached
 * activity. Results reach successCallback through a ResultCallback stored in resumeChain. Errors
 * go to the shared exception handler built with 200, and the resume side runs through
 * SubjectHandler followed by three RecommendErrorResumeHandler stages.
 */
package com.meituan.passport.service;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.f;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.handler.resume.ResultCallback;
import com.meituan.passport.handler.resume.SubjectHandler;
import com.meituan.passport.handler.resume.recommend.RecommendErrorResumeHandler;
import com.meituan.passport.utils.ConfigObservableUtils;

import rx.Observable;

public final class RequestCodeTask extends BaseLoginService {
    public ResultCallback resumeChain;

    @Override
    public final void doRequest() {
        final FragmentActivity activity = this.getAttachedActivity();
        // Returns without doing anything when there is no live activity.
        if (activity == null) {
            return;
        }
        if (PassportConfig.getStatus() != 4) {
            PassportConfig.getInstance();
        }
        PassportConfig.getInstance();
        // verbose decides whether PeaseRequestCodeFunc sends the PassportConfig status.
        final boolean verbose = PassportConfig.getInstance().verbose;
        final ResultCallback resultCallback = new ResultCallback();
        resultCallback.target = this.successCallback;
        resultCallback.activity = activity;
        // Stored on the task, so the same ResultCallback stays reachable after doRequest()
        // returns.
        this.resumeChain = resultCallback;
        final H0 subjectHandler = new SubjectHandler(activity);
        final H0 recommendHandler = new RecommendErrorResumeHandler(activity, 200, this.successCallback);
        subjectHandler.b_3 = recommendHandler;
        // The middle stage receives the attached fragment, which is null if the fragment is gone
        // or detached.
        final H0 fragmentRecommendHandler = new RecommendErrorResumeHandler(activity, this.getAttachedFragment());
        recommendHandler.b_3 = fragmentRecommendHandler;
        fragmentRecommendHandler.b_3 = new RecommendErrorResumeHandler(activity);
        final Observable observable = ConfigObservableUtils.combineConfigs(new PeaseRequestCodeFunc(this, verbose));
        final f requestFlow = f.g();
        requestFlow.c_3 = this.createExceptionHandler(activity, 200);
        requestFlow.f = subjectHandler;
        requestFlow.i(activity.getSupportFragmentManager());
        requestFlow.g = observable;
        requestFlow.j(this.resumeChain);
        requestFlow.k();
    }
}
