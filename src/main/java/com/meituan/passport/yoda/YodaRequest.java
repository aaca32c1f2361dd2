package com.meituan.passport.yoda;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.request.CodeRequestParams;

/**
 * A code request sent with the access token an operator login gave (send); loadingResId names the
 * text the page shows meanwhile. Its errors go to the callback through ServiceDispatcher's request
 * kind.
 */
public class YodaRequest extends YodaVerifier {
    public int loadingResId;

    public YodaRequest(FragmentActivity activity, CodeRequestParams requestParams) {
        super(activity, requestParams);
    }

    @Override
    int errorKind() {
        return 0;
    }

    public void send(String accessToken) {
        requestParams.accessToken = ClickActionHolder.fromValue(accessToken);
        verify();
    }
}
