package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.RequestListener;

import java.util.HashMap;

/**
 * The verification step that lets the user prove who they are through a third-party app's
 * authorisation (the app hands back a code); the code goes on with the page's request code.
 */
public class ThirdPartyVerifyFragment extends YodaFragment {
    public final String tag = "ThirdPartyVerifyFragment";
    /** Hears the outcome of the verification the returned code starts. */
    public RequestListener verifyCallback;

    public void showLoading() {
        onLoading(true);
    }

    /** Hands the third party's answer (thirdType, code) for this request code to the callback to check. */
    public void verify(HashMap params, RequestListener callback) {
        params.put("requestCode", requestCode);
        callback.checkRequest(params, requestCode);
    }
}
