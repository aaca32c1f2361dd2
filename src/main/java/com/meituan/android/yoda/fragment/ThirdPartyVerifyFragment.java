package com.meituan.android.yoda.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.interfaces.RequestListener;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.common.net.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The verification step that lets the user prove who they are through a third-party app's
 * authorisation (the app hands back a code); the code goes on with the page's request code. The
 * page data names the apps (thirdParty: thirdTypeId, thirdType) and the id this app is registered
 * under with WeChat (appId); a tap on an app's row goes to ThirdPartyItemClickListener.
 */
public class ThirdPartyVerifyFragment extends YodaFragment {
    public final String tag = "ThirdPartyVerifyFragment";
    /** Hears the outcome of the verification the returned code starts. */
    public RequestListener verifyCallback;
    /** The id this app is registered under with WeChat. */
    public String appId;
    /** Takes WeChat's answer (m kind 9); made on the first tap on WeChat. */
    public androidx.media3.common.util.m authCallback;
    public ThirdPartyHolder holder;

    /** One app to verify with: 0 WeChat, 1 the other (QQ); thirdType is its name. */
    public static final class ThirdPartyBean {
        public int thirdTypeId;
        public String thirdType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(StringResourceIds.yoda_third_party_verify_title);
        layout.addView(title);
        // Without page data this stays empty, and the page shows only its title.
        List<ThirdPartyBean> apps = new ArrayList<>();
        VerifyData data = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.J(requestCode);
        if (data != null && data.result != null && data.result.data != null) {
            // A missing appId gives null, and a non-string value throws ClassCastException.
            appId = (String) data.result.data.get("appId");
            Object entries = data.result.data.get("thirdParty");
            // A thirdParty value that is not a List is ignored, leaving no rows.
            if (entries instanceof List) {
                for (Object entry : (List<?>) entries) {
                    ThirdPartyBean bean = new ThirdPartyBean();
                    // Each entry must be a Map with a numeric thirdTypeId. A missing id throws
                    // NullPointerException, a non-number throws ClassCastException, and intValue
                    // truncates a fraction, so 1.0 gives 1 and 1.7 also gives 1.
                    bean.thirdTypeId = ((Number) ((Map<?, ?>) entry).get("thirdTypeId")).intValue();
                    bean.thirdType = (String) ((Map<?, ?>) entry).get("thirdType");
                    apps.add(bean);
                }
            }
        }
        // Built only after the app list is complete, with taps going through NetHelper on this
        // fragment.
        holder = new ThirdPartyHolder(getContext(), apps, new NetHelper(this));
        holder.addRows(layout);
        return layout;
    }

    public void showLoading() {
        // Through YodaFragment.onLoading this disables the action button, if one is bound.
        onLoading(true);
    }

    /** Hands the third party's answer (thirdType, code) for this request code to the callback to check. */
    public void verify(HashMap params, RequestListener callback) {
        // Writes into the caller's map in place, replacing any requestCode it already held.
        params.put("requestCode", requestCode);
        callback.checkRequest(params, requestCode);
    }

    /** WeChat is not on the phone (the toast told the user): logged, the user picks another app or way. */
    public void onAppNotInstalled() {
        // Only logs; no listener or callback is told.
        org.slf4j.helpers.h.v(tag, "third party app not installed, requestCode = " + requestCode);
    }

    /** The other app (type 1): its authorisation is not to be had here, so it is logged and the user picks another. */
    public void startThirdTypeOneVerify() {
        org.slf4j.helpers.h.v(tag, "third type 1 verify, requestCode = " + requestCode);
    }

    /** A tap on an app's row, as the verification's click report. */
    public static void reportClick(Context context, String thirdType) {
        // The name goes through String.valueOf, so a null thirdType is logged as "null".
        com.meituan.passport.utils.LoginUtils.logPassport("ThirdPartyVerifyFragment.reportClick", String.valueOf(thirdType), "");
    }
}
