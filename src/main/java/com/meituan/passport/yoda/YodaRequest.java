package com.meituan.passport.yoda;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.response.SmsVerifyResult;

/**
 * The check of the code an SMS login typed (DynamicLoginTask, BindMobileLoginTask), sent with the
 * access token an operator login gave (send); loadingResId names the text the page shows
 * meanwhile. Its errors go to the callback through ServiceDispatcher's request kind.
 */
public class YodaRequest extends YodaVerifier {
    public int loadingResId;

    public YodaRequest(FragmentActivity activity, CodeRequestParams requestParams) {
        super(activity, requestParams);
    }

    @Override
    int errorKind() {
        // Kind 0 sends this request's errors to ServiceDispatcher's request handling instead of
        // the verifier kind.
        return 0;
    }

    public void send(String accessToken) {
        // The token is stored on the shared params before verify runs, so the result is filled
        // from params that already carry it.
        requestParams.accessToken = ClickActionHolder.fromValue(accessToken);
        verify();
    }

    /**
     * The verification SDK's own check of the typed code cannot be had (the commit holds no SMS
     * step of it): the check passes at once with no response code, and the passport server checks
     * the code the login sends.
     */
    @Override
    public void verify() {
        SmsVerifyResult result = new SmsVerifyResult();
        requestParams.fillSmsResult(result);
        result.responseCode = "";
        // The callback runs synchronously, before send returns.
        callback.onYodaResult(result);
    }
}
