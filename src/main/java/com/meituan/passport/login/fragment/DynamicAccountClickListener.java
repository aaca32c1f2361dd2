/*
 * Handles two clicks on the dynamic account login screen, selected by the constructor type. Type 0
 * hides the keyboard, switches to account login and reports the click. Any other type hides the
 * keyboard, reports, and then asks the server which other login types exist for the entered mobile
 * number. That request goes out only when the number and country code are non-empty and the
 * network is connected. In that case it posts a loading dialog on the main thread and enqueues the
 * call with a callback built around the fragment.
 */
package com.meituan.passport.login.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.meituan.android.common.unionid.oneid.log.ResultCallback;
import com.meituan.android.yoda.model.behavior.tool.DialogCallbackHolder;
import com.meituan.android.yoda.model.behavior.tool.SensorProbeCollector;
import com.meituan.passport.PassportManager;
import com.meituan.passport.api.OpenApi;
import com.meituan.passport.api.OpenApiFactory;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.request.RequestParams;
import com.meituan.passport.pojo.response.OtherLoginTypeResult;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.MultiTargetAdapter;
import com.meituan.passport.utils.PassportUtils;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.gn.android.intermedia.R;
import com.sankuai.meituan.location.collector.utils.ContextHolder;
import com.sankuai.meituan.retrofit2.Call;

public final class DynamicAccountClickListener implements ClickAction {
    public final int type;
    public final DynamicAccountLoginFragment fragment;

    public DynamicAccountClickListener(DynamicAccountLoginFragment dynamicAccountLoginFragment, int i) {
        this.type = i;
        this.fragment = dynamicAccountLoginFragment;
    }

    @Override // com.meituan.passport.clickaction.ClickAction
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DynamicAccountLoginFragment dynamicAccountLoginFragment = this.fragment;
                PassportUtils.hideSoftInput(dynamicAccountLoginFragment);
                dynamicAccountLoginFragment.onAccountLoginClick();
                LoginUtils.reportModelClick(dynamicAccountLoginFragment, "b_ze6u755j", "c_ph4yzc83");
                return;
            default:
                DynamicAccountLoginFragment dynamicAccountLoginFragment2 = this.fragment;
                PassportUtils.hideSoftInput(dynamicAccountLoginFragment2);
                // The click is reported before any input check, so it is counted even when no
                // request follows.
                LoginUtils.reportModelClick(dynamicAccountLoginFragment2, "b_group_o4ckntn8_mc", "c_ph4yzc83");
                String mobileNumber = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.w(dynamicAccountLoginFragment2.mobileInfo.number);
                String countryCode = dynamicAccountLoginFragment2.mobileInfo.countryCode;
                // An empty number or country code ends the click silently, with no request and no
                // message shown.
                if (!TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(countryCode) && dynamicAccountLoginFragment2.mobileInfo != null) {
                    com.bumptech.glide.load.data.a requestParams = new RequestParams();
                    PassportManager.getInstance();
                    // PassportManager.getInstance() is called for its side of initialising the
                    // singleton. Its result is not used. The request carries the number, the
                    // country code, a device fingerprint from LoginUtils and an empty final
                    // string.
                    Call<OtherLoginTypeResult> checkOtherLoginTypes = ((OpenApi) OpenApiFactory.getInstance().create()).checkOtherLoginTypes(requestParams.o(), mobileNumber, countryCode, LoginUtils.getFingerPrint(), "");
                    // SensorProbeCollector serves only as a holder for the call, the fragment
                    // manager and the callback, which are read back from it just below.
                    SensorProbeCollector sensorProbeCollector = new SensorProbeCollector();
                    sensorProbeCollector.call = checkOtherLoginTypes;
                    sensorProbeCollector.fragmentManager = dynamicAccountLoginFragment2.getFragmentManager();
                    sensorProbeCollector.callback = new ResultCallback(dynamicAccountLoginFragment2);
                    // Without a network, the click returns with neither a loading dialog nor a
                    // request.
                    if (NetworkUtils.isNetworkConnected(ContextHolder.context)) {
                        FragmentManager fragmentManager = (FragmentManager) sensorProbeCollector.fragmentManager;
                        if (fragmentManager != null) {
                            // The loading dialog is posted only when a fragment manager exists.
                            // The call is still enqueued without one.
                            PassportUtils.postOnMainThread(new androidx.core.provider.a(R.string.passport_loading, 7, fragmentManager));
                        }
                        Call call = (Call) sensorProbeCollector.call;
                        if (call != null) {
                            // enqueue runs the request asynchronously. The response passes through
                            // MultiTargetAdapter to a DialogCallbackHolder built from the same
                            // fragment manager and callback.
                            call.enqueue(new MultiTargetAdapter(new DialogCallbackHolder(sensorProbeCollector.fragmentManager, sensorProbeCollector.callback)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
