package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.retrofit.Error;

/**
 * The verification page that hosts one verification step's sub-fragment: the request it verifies
 * (its action and url), the listener and loading strategy a restart by url goes on with, and
 * whether the page has closed. As a verify fragment it hears the step's events: the step's
 * button is off while a request is under way, and a cancel or dismiss closes the page.
 */
public class YodaFragment extends VerifyFragment {
    public final RequestInfo requestInfo = new RequestInfo();
    public IYodaVerifyListener callback;
    public com.xiaomi.push.m1 extras;
    public boolean closed;
    /** The sub-fragment's action button (the voice print button), bound once its view is made. */
    public View actionButton;

    public boolean isClosed() {
        return closed;
    }

    public void bindVoiceButton(View button) {
        this.actionButton = button;
    }

    /**
     * Asks the verification server for the step's new info, with the callback that takes it. The
     * app has no verification server here, so nothing is asked and the callback hears nothing.
     */
    public void requestInfo(java.util.Map<String, String> params, com.xiaomi.push.f0 callback) {
    }

    @Override
    public int getType() {
        // Type 0 unless a subclass overrides it.
        return 0;
    }

    @Override
    public String getFragmentTag() {
        // The tag is the simple class name, so two instances of one class share a tag.
        return getClass().getSimpleName();
    }

    @Override
    public void onShow() {
        // Cleared on every show, so a retried page (onRetry calls onShow) counts as open again.
        closed = false;
    }

    @Override
    public void onLoading(boolean loading) {
        // Before bindVoiceButton there is no button, so loading changes nothing. A button bound
        // later starts in its own state.
        if (actionButton != null) {
            actionButton.setEnabled(!loading);
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String message, Error error) {
    }

    @Override
    public void onRetry() {
        onShow();
    }

    @Override
    public void onCancel() {
        // Cancel and dismiss only mark the page closed here.
        closed = true;
    }

    @Override
    public void onDismiss() {
        closed = true;
    }

    /** The request being verified: its action and the url a restart goes to. */
    public static final class RequestInfo {
        public Object action;
        public Object url;
    }
}
