package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;

import org.json.JSONObject;

/**
 * The verification run by a web page inside the verification page (the in-page form of
 * YodaKNBDialogFragment), for the request code in its arguments; the web container takes its
 * background colour and business plugin from here.
 */
public class YodaKNBFragment extends YodaFragment {
    public final String tag = "YodaKNBFragment";
    /**
     * A field of its own, separate from VerifyFragment.requestCode; it is set from the arguments
     * and is the one handleWebCallback passes.
     */
    public String requestCode;
    public int backgroundColor;
    public ITitansPlugin businessPlugin;
    /** What the page last sent with its "regionalChoice" action (the region the user picked). */
    public JSONObject regionalChoice;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            requestCode = getArguments().getString("requestCode");
        }
    }

    /** The page's verification callback goes to the listener, and the page closes. */
    public void handleWebCallback(JSONObject payload) {
        // Marked closed before the callback is told. With no callback set, nobody hears the
        // outcome.
        closed = true;
        YodaKNBDialogFragment.notifyWebCallback(payload, requestCode, callback);
    }

    public void handleRegionalChoice(JSONObject payload) {
        // Only the latest choice is kept.
        regionalChoice = payload;
    }
}
