package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ChangeListener;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.xiaomi.push.m1;

import rx.Observable;

/**
 * The kernel's resource filter and its three stored switches (the portm switch, filtering
 * pictures, filtering other resources), read again when they change. The first commit says
 * nothing of which requests a switch filters, so requests pass on unchanged.
 */
public final class ResourceFilterInterceptor implements RxInterceptor, ChangeListener {
    public boolean meituanPortmEnabled;
    public boolean filterPicRes;
    public boolean filterOtherRes;

    /** Reads the switches from the storage, else from the preferences file of that name. */
    public void loadConfig(m1 storage, String group, String preferencesName) {
        meituanPortmEnabled = storage.d("enable_meituan_portm", preferencesName, meituanPortmEnabled);
        filterPicRes = storage.d("enable_filter_pic_res", preferencesName, filterPicRes);
        filterOtherRes = storage.d("enable_filter_other_res", preferencesName, filterOtherRes);
    }

    @Override
    public final void onChanged(String group, String key) {
        // Any change reloads all three switches, whichever key changed, through a storage built
        // fresh on each call.
        loadConfig(new m1(CIPStorageCenter.instance(KiteflyUtils.application, group)), group,
                KiteflyUtils.application.getPackageName() + "_preferences");
    }

    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep step = (RealChainStep) chain;
        // The switches are not read here; each request passes on as it came.
        return step.proceed(step.request);
    }
}
