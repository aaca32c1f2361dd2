/*
 * Wraps a page token as an RxJava two-argument function. Given a magic code string and a token
 * string, it asks VerifyApiFactory for a VerifyApi and returns that API's getPageData result for
 * the stored page token. Both switch branches run the same steps, so type does not affect the
 * result.
 */
package com.meituan.passport.handler.resume;

import com.meituan.passport.api.VerifyApi;
import com.meituan.passport.api.VerifyApiFactory;

import rx.functions.Func2;

public final class PageDataFunc implements Func2 {
    public final int type;
    public final String pageToken;

    public PageDataFunc(String pageToken, int type) {
        this.type = type;
        this.pageToken = pageToken;
    }

    /**
     * Both arguments are cast to String, so any other type throws ClassCastException; create() is
     * called on every invocation.
     */
    @Override
    public final Object call(Object o, Object o2) {
        switch(this.type) {
            case 0:
                String magicCode = (String) o;
                String token = (String) o2;
                VerifyApi verifyApi = (VerifyApi) VerifyApiFactory.getInstance().create();
                return verifyApi.getPageData(pageToken, magicCode, token);

            default:
                String magicCode1 = (String) o;
                String token1 = (String) o2;
                VerifyApi verifyApi1 = (VerifyApi) VerifyApiFactory.getInstance().create();
                return verifyApi1.getPageData(pageToken, magicCode1, token1);
        }
    }
}
