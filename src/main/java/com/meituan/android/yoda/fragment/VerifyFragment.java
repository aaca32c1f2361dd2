package com.meituan.android.yoda.fragment;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.monitor.report.MonitorReporter;
import com.meituan.android.yoda.retrofit.Error;

/**
 * One verification step's fragment: it names its type and tag, and the verification page tells
 * it when it shows, loads, succeeds, fails, is retried, cancelled or dismissed. It verifies one
 * request code and tells the listener the outcome.
 */
public abstract class VerifyFragment extends androidx.fragment.app.H {
    /** The tag its log lines go under. */
    public String logTag = "VerifyFragment";
    /**
     * restartVerify replaces this, so reports after a retry carry the new code.
     */
    public String requestCode;
    public IYodaVerifyListener listener;
    /** Whether a screen reader is on, so the step reads its texts out. */
    public boolean accessibilityEnabled;
    /** Set once the verification has ended. */
    public boolean finished;
    /** Shows a page (such as the FAQ page) over the verification under a tag; none when unset. */
    public PageRouter pageRouter;
    /** When each reported stage began, so its end reports how long it took. */
    private final java.util.Map<String, Long> stageStarts = new java.util.HashMap<>();

    /** Shows a page over the verification. */
    public interface PageRouter {
        void showFragment(Fragment fragment, String tag);
    }

    public abstract int getType();

    public abstract String getFragmentTag();

    public abstract void onShow();

    public abstract void onLoading(boolean loading);

    public abstract void onSuccess();

    public abstract void onFailure(String message, Error error);

    public abstract void onRetry();

    public abstract void onCancel();

    public abstract void onDismiss();

    /** The page's menu item (the help row) was clicked while this step shows. */
    public void onMenuItemClicked() {
    }

    /** Starts the verification (again): the step shows afresh. */
    public void startVerify() {
        // Cleared before onShow so a restarted step is no longer seen as ended.
        finished = false;
        onShow();
    }

    /** The step's info (such as the text a voice print reads) is dropped: the step shows afresh. */
    public void resetInfo() {
        startVerify();
    }

    /** Reports a stage's status code for the page; with start set the stage's time begins. */
    public void reportStatus(int status, String stage, String page, boolean start) {
        // The report is sent either way; only a start records the time.
        if (start) {
            stageStarts.put(stage, System.currentTimeMillis());
        }
        JsonObject details = new JsonObject();
        details.addProperty("page", page);
        details.addProperty("requestCode", requestCode);
        MonitorReporter.report(stage, status, getType(), details);
    }

    /** Reports the end of a stage with how long it took since its start. */
    public void reportEnd(String stage, String page) {
        // Removed so that each start pairs with one end. An end without a start reports duration
        // 0; a start at 1000 ms and an end at 1350 ms give 350.
        Long start = stageStarts.remove(stage);
        JsonObject details = new JsonObject();
        details.addProperty("page", page);
        details.addProperty("duration", start == null ? 0 : System.currentTimeMillis() - start);
        MonitorReporter.report(stage + "_end", 0, getType(), details);
    }

    /** Starts over under the request code the server gave for the retry. */
    public void restartVerify(String requestCode) {
        // The new code is set before onRetry so the retried step works under it.
        this.requestCode = requestCode;
        onRetry();
    }

    /** The step failed: it shows the failure, then the listener hears the error. */
    public void onVerifyError(String requestCode, Error error) {
        // A null error gives a null message. The step shows the failure before the listener hears
        // it, and the listener gets the argument's code, not the field.
        onFailure(error == null ? null : error.message, error);
        if (listener != null) {
            listener.onError(requestCode, error);
        }
    }

    /** A request of the step is under way (state 1) or has ended (any other state). */
    public void onVerifyState(int state, String message) {
        // Any state other than 1, such as 0 or 2, ends loading.
        onLoading(state == 1);
    }

    /** The step passed; the verification has ended. */
    public void onVerifyFinished() {
        // Set before onSuccess so code run by onSuccess sees the step as ended.
        finished = true;
        onSuccess();
    }
}
