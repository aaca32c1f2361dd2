/*
 * Func2 that RequestCodeTask passes to ConfigObservableUtils.combineConfigs. Each call requests a
 * code through peaseRequestCode using the task's MobileParams and the two strings received, and
 * adds the PassportConfig status only when withFlag is set.
 */
package com.meituan.passport.service;

import com.meituan.passport.PassportConfig;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.utils.LoginUtils;

import rx.functions.Func2;

public final class PeaseRequestCodeFunc implements Func2 {
    public final RequestCodeTask task;
    public final boolean withFlag;

    public PeaseRequestCodeFunc(final RequestCodeTask task, final boolean withFlag) {
        this.task = task;
        this.withFlag = withFlag;
    }

    @Override
    public final Object call(final Object o, final Object o2) {
        final BaseLoginService task = this.task;
        return LoginUtils.createAccountApi().peaseRequestCode(((MobileParams)task.request).getParams(), 1, 1, this.withFlag ? String.valueOf(PassportConfig.getStatus()) : "", 0, (String)o, (String)o2);
    }
}
