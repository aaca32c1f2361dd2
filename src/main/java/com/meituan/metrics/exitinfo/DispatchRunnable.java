package com.meituan.metrics.exitinfo;

import com.sankuai.meituan.location.collector.utils.ProcessInfoProvider;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.ExecutorCall;
import com.sankuai.meituan.retrofit2.Response;

import java.io.IOException;

/**
 * Runs one of several posted jobs picked by kind, on the thread it is posted to: 17 and 18 hand an
 * executor call's response or failure (arg) to its callback, through the forwarding callback in
 * target (a ProcessInfoProvider of kind 7: the call in secondary, the callback in primary). 11 is
 * the yoda router's timeout: the router page (target) was left without an answer, so the caller
 * hears a cancel and the page closes. 28 sets up the passport recommend page's (target) oauth
 * button once it is laid out: the option's text, and its icon sized to the button.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(int kind, Object target) {
        // No arg; kinds 17 and 18 need one, so this constructor suits kinds 11 and 28.
        this(kind, target, null, false);
    }

    /**
     * The last parameter is ignored.
     */
    public DispatchRunnable(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        // target and arg must have the types the kind expects; otherwise the casts throw.
        switch (kind) {
            case 17: {
                ProcessInfoProvider forwarder = (ProcessInfoProvider) target;
                ExecutorCall call = (ExecutorCall) forwarder.secondary;
                Callback callback = (Callback) forwarder.primary;
                // A call canceled while its response was on the way reports the cancel instead.
                if (call.delegate.isCanceled()) {
                    // The callback gets the same call object, with a failure in place of the
                    // response.
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (Response) arg);
                }
                return;
            }
            case 18: {
                ProcessInfoProvider forwarder = (ProcessInfoProvider) target;
                ((Callback) forwarder.primary).onFailure((ExecutorCall) forwarder.secondary, (Throwable) arg);
                return;
            }
            case 11: {
                com.meituan.android.yoda.activity.YodaRouterTransparentActivity router =
                        (com.meituan.android.yoda.activity.YodaRouterTransparentActivity) target;
                // This runnable is the timeout that just fired, so the router no longer holds a
                // pending one.
                router.timeoutTask = null;
                // 0 is the cancel code of the router's result broadcast.
                com.meituan.android.yoda.activity.YodaRouterTransparentActivity.broadcastResult(router, 0, router.requestCode, null, null);
                router.finish();
                return;
            }
            case 28: {
                com.meituan.passport.login.fragment.RecommendLoginFragment fragment =
                        (com.meituan.passport.login.fragment.RecommendLoginFragment) target;
                com.meituan.passport.pojo.RecommendOauthItem item = fragment.oauthItem;
                // Before the option or the button is set there is nothing to lay out, and the run
                // does nothing.
                if (item == null || fragment.loginButton == null) {
                    return;
                }
                android.widget.Button button = fragment.loginButton;
                button.setText(item.desc);
                android.graphics.drawable.Drawable icon = button.getResources().getDrawable(item.imageRes);
                // For example, a button 96 px high gets a 48 by 48 icon.
                int size = button.getHeight() / 2;
                icon.setBounds(0, 0, size, size);
                // setCompoundDrawables draws with the bounds set above, not the drawable's own
                // size, so setBounds must come first.
                button.setCompoundDrawables(icon, null, null, null);
                return;
            }
            default:
                // Unknown kinds do nothing.
                return;
        }
    }
}
