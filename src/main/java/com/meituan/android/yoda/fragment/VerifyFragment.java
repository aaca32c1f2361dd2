package com.meituan.android.yoda.fragment;

import androidx.fragment.app.Fragment;

import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.retrofit.Error;

/**
 * One verification step's fragment: it names its type and tag, and the verification page tells
 * it when it shows, loads, succeeds, fails, is retried, cancelled or dismissed. It verifies one
 * request code and tells the listener the outcome.
 */
public abstract class VerifyFragment extends Fragment {
    /** The tag its log lines go under. */
    public String logTag = "VerifyFragment";
    public String requestCode;
    public IYodaVerifyListener listener;
    /** Whether a screen reader is on, so the step reads its texts out. */
    public boolean accessibilityEnabled;
    /** Set once the verification has ended. */
    public boolean finished;

    public abstract int getType();

    public abstract String getFragmentTag();

    public abstract void onShow();

    public abstract void onLoading(boolean loading);

    public abstract void onSuccess();

    public abstract void onFailure(String message, Error error);

    public abstract void onRetry();

    public abstract void onCancel();

    public abstract void onDismiss();

    /** Starts over under the request code the server gave for the retry. */
    public void restartVerify(String requestCode) {
        this.requestCode = requestCode;
        onRetry();
    }

    /** The step failed: it shows the failure, then the listener hears the error. */
    public void onVerifyError(String requestCode, Error error) {
        onFailure(error == null ? null : error.message, error);
        if (listener != null) {
            listener.onError(requestCode, error);
        }
    }

    /** A request of the step is under way (state 1) or has ended (any other state). */
    public void onVerifyState(int state, String message) {
        onLoading(state == 1);
    }

    /** The step passed; the verification has ended. */
    public void onVerifyFinished() {
        finished = true;
        onSuccess();
    }
}
