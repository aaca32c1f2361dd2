package com.meituan.passport.login.fragment;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.service.RequestCodeTask;

/**
 * Asks the server to send an SMS code to the number typed on the SMS-code login page; the sent
 * code's answer goes back to that page.
 */
public final class SendCodeRequest {
    private final DynamicAccountLoginFragment fragment;
    private final String account;

    public SendCodeRequest(DynamicAccountLoginFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    public void send() {
        MobileParams params = new MobileParams();
        // The country code is read when the request is sent, so a change made on the page before
        // sending is used.
        params.mobileValue = ClickActionHolder.fromValue(new Mobile(account, fragment.countryCode));
        RequestCodeTask task = new RequestCodeTask();
        task.setRequest(params);
        task.setFragment(fragment);
        // Success goes to callback kind 0 with this page; errors go to the sniffer with the same
        // page.
        task.successCallback = new LoginSuccessCallback(fragment, 0);
        task.errorCallback = new com.meituan.android.common.sniffer.RequestSniffer(fragment);
        task.execute();
    }
}
