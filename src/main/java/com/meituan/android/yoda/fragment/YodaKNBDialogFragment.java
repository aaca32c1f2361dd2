package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.retrofit.Error;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The verification run by a web page in a dialog, for the request code in its arguments. The
 * page's callback (code 0 success with its response code, 1 cancel, 2 error with errorCode and
 * message, as the router publishes them to pages) goes to every listener still alive, and the
 * dialog closes. The page's callback comes as the "yodaWebCallback" broadcast that the web
 * container's publish sends (its data the callback's JSON), taken in by the bridge receiver.
 */
public class YodaKNBDialogFragment extends DialogFragment implements YodaDialogCallback {
    public final String tag = "YodaKNBDialogFragment";
    public final String logTag = tag;
    /** Runs the dialog's delayed work (its close after a click) on the main thread. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** The page the dialog's statistics go under. */
    public final PageInfo pageInfo = new PageInfo();

    public static final class PageInfo {
        public Object pageId = "YodaKNBDialogFragment";
    }
    public String requestCode;
    public int verifyType;
    /** The web container's background colour and business plugin (YodaContainerAdapter reads them). */
    public int backgroundColor;
    public com.sankuai.titans.protocol.lifecycle.ITitansPlugin businessPlugin;
    /**
     * Copy-on-write, so handleWebCallback iterates a snapshot even if a listener is added
     * meanwhile. Weak references let a listener be collected, and entries are never removed.
     */
    public final List<WeakReference<IYodaVerifyListener>> listeners = new CopyOnWriteArrayList<>();

    /** Takes what the page publishes (registerKNBBridge). */
    public androidx.media3.common.util.m bridgeReceiver;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Without arguments the request code stays null, and listeners then hear null.
            requestCode = getArguments().getString("requestCode");
        }
        // Registered here and unregistered by whichever of dismissDialog or onDestroy runs first.
        // Nulling the field stops the other from unregistering twice, which throws
        // IllegalArgumentException.
        bridgeReceiver = new androidx.media3.common.util.m(10, this);
        androidx.core.app.e.g(getContext(), bridgeReceiver, new android.content.IntentFilter("yodaWebCallback"));
    }

    @Override
    public void setVerifyListener(IYodaVerifyListener listener) {
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    public void dismissDialog() {
        if (bridgeReceiver != null) {
            getContext().unregisterReceiver(bridgeReceiver);
            bridgeReceiver = null;
        }
        // Allowing state loss lets the close go through even after the activity saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (bridgeReceiver != null) {
            getContext().unregisterReceiver(bridgeReceiver);
            bridgeReceiver = null;
        }
        super.onDestroy();
    }

    public void handleWebCallback(JSONObject payload) {
        // Unregistering first means a repeated callback broadcast is not taken in after this one.
        dismissDialog();
        for (WeakReference<IYodaVerifyListener> reference : listeners) {
            // A collected listener gives null here, and notifyWebCallback skips it.
            notifyWebCallback(payload, requestCode, reference.get());
        }
    }

    /** Tells a listener still alive what the page's callback says. */
    static void notifyWebCallback(JSONObject payload, String requestCode, IYodaVerifyListener listener) {
        if (listener == null) {
            return;
        }
        // A missing or non-numeric code defaults to 2, so a payload without a code counts as an
        // error.
        int code = payload.optInt("code", 2);
        if (code == 0) {
            listener.onSuccess(requestCode, payload.optString("responseCode"));
        } else if (code == 1) {
            listener.onCancel(requestCode);
        } else {
            // A missing errorCode gives 0 and a missing message gives "".
            listener.onError(requestCode, new Error(payload.optInt("errorCode"), payload.optString("message")));
        }
    }
}
