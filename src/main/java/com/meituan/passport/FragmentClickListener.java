/*
 * Click action whose behaviour is chosen by kind: 0 and 1 log analytics for a ClearableFragment
 * host, and any other value forwards the click to an IdentifyVerifyFragment's listener. The host
 * must be the type its kind expects, since each branch casts it.
 */
package com.meituan.passport;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

import java.util.HashMap;

public final class FragmentClickListener implements ClickAction {

    public final int kind;
    public final Fragment host;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Logs the login click with a fixed text label for the SMS and voice code entry.
                PassportReporter.getInstance().reportLoginClick(((ClearableFragment) host).getActivity(), true, "短信-语音验证码登录");
                return;
            case 1:
                HashMap<String, Object> pageInfos = new HashMap<>();
                ClearableFragment clearableFragment = (ClearableFragment) host;
                // The page key is the activity's class name, added only while the fragment is
                // attached, so a detached host reports an empty map.
                if (clearableFragment.getActivity() != null) {
                    pageInfos.put("pagekey", clearableFragment.getActivity().getClass().getName());
                }
                LoginUtils.reportModelClickWithMap(this, "b_group_cukbbrfb_mc", "c_0ov25mx3", pageInfos);
                return;
            default:
                IdentifyVerifyFragment identifyVerifyFragment = (IdentifyVerifyFragment) host;
                MultiClickListener multiClickListener = identifyVerifyFragment.clickListener;
                // A click that arrives before the fragment sets its listener is dropped.
                if (multiClickListener != null) {
                    multiClickListener.onClick(v);
                }
        }
    }
}
