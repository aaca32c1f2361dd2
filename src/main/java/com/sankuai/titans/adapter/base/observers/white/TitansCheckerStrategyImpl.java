/*
 * Finds the page's web view in an activity's view tree and tells a white-screen checker whether
 * and where to take a screenshot. shouldScreenshot must run first: it searches the decor view,
 * keeps a weak reference to the view it finds, and refuses the shot when the page content is
 * taller than the view. checkRect then reads only that cached view. If the view can't be found or
 * an error is thrown, the check ends through the cancel callback and the method returns null or
 * false.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.protocol.utils.AppUtils;
import com.sankuai.titans.protocol.webcompat.IWebView;

import java.lang.ref.WeakReference;

public class TitansCheckerStrategyImpl extends BaseTitansCheckerStrategy {
    /**
     * Set only by shouldScreenshot; while it is null, checkRect cancels.
     */
    WeakReference<View> webViewHolder;

    public TitansCheckerStrategyImpl(WhiteScreenConfig whiteScreenConfig, ILogger iLogger, long startTimestamp, WeakReference<Activity> weakReference) {
        super(whiteScreenConfig, iLogger, startTimestamp, weakReference);
    }

    // Depth-first search for the first IWebView in the view tree
    private static View doGetWebView(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // A view that is itself an IWebView is returned before its own children are looked at,
            // and earlier siblings win over later ones.
            if (childAt instanceof IWebView) {
                return childAt;
            }
            if (childAt instanceof ViewGroup) {
                View doGetWebView = doGetWebView((ViewGroup) childAt);
                if (doGetWebView != null) {
                    return doGetWebView;
                }
            }
        }
        return null;
    }

    private static View getWebView(Activity activity) {
        // When the activity is not alive there is no view tree to search, so null is returned and
        // the caller cancels.
        if (!AppUtils.isActivityAlive(activity)) {
            return null;
        }
        return doGetWebView((ViewGroup) activity.getWindow().getDecorView());
    }

    @Override
    public Rect checkRect() {
        View view;
        try {
            WeakReference<View> weakReference = this.webViewHolder;
            if (weakReference == null) {
                view = null;
            } else {
                view = weakReference.get();
            }
            View webView = view;
            if (webView == null) {
                this.cancelCallback.onCancel(true, "fail to find WebView in activity");
                return null;
            }
            // The rect is in window coordinates. With density 3.0 the inset is (int)(0.5 + 9.0) =
            // 9 px, so a view at (0, 200) sized 1080x1500 gives Rect(0, 209, 1080, 1700).
            int[] location = new int[2];
            webView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // Skip the top 3dp of the WebView
            return new Rect(left, ((int) (0.5f + (this.activityHolder.get().getApplicationContext().getResources().getDisplayMetrics().density * 3.0f))) + top, webView.getMeasuredWidth() + left, top + webView.getMeasuredHeight());
        } catch (Throwable throwable) {
            // Errors here cancel with a null result, while shouldScreenshot cancels its own errors
            // with true.
            this.cancelCallback.onCancel(null, "checkRect error: " + throwable.getCause() + " " + Log.getStackTraceString(throwable));
            return null;
        }
    }

    @Override
    public boolean shouldScreenshot() {
        boolean contentOverflows = false;
        try {
            View webView = getWebView(this.activityHolder.get());
            if (webView == null) {
                this.cancelCallback.onCancel(true, "fail to find WebView in activity");
                return false;
            }
            this.webViewHolder = new WeakReference<>(webView);
            IWebView iWebView = (IWebView) webView;
            // The content height has 10 subtracted and is then scaled before the comparison. For
            // example, scale 2.0 and content 400 give floor(2.0 * 390) = 780, which exceeds a 700
            // px view, so the check is cancelled with false and no screenshot is taken.
            if (((int) Math.floor(iWebView.getScale() * (iWebView.getContentHeight() - 10))) > webView.getHeight()) {
                contentOverflows = true;
            }
            if (contentOverflows) {
                this.cancelCallback.onCancel(false, "WebView content height > WebView height");
            }
            return !contentOverflows;
        } catch (Throwable throwable) {
            this.cancelCallback.onCancel(true, "shouldScreenshot error: " + Log.getStackTraceString(throwable));
            return false;
        }
    }
}
