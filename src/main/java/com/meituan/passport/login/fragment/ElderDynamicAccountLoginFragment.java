/*
 * Elder-mode version of the SMS dynamic-code login screen, which swaps in its own layout and
 * rewrites the hint text, tip colors and status messages of the base fragment. The hint and
 * tip-color overrides each call the base method first and then overwrite only the text or color,
 * so whatever else the base does still runs. showStatusMessage does not call the base version; it
 * sends every status through showTipText, which hides the status view when given empty text.
 */
package com.meituan.passport.login.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.passport.utils.PassportUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.gn.android.intermedia.R;

/**
 * 老年模式登陆态
 */
public class ElderDynamicAccountLoginFragment extends DynamicAccountLoginFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.passport_fragment_elder_dynamiclogin;
    }

    @Override
    public final void updateSmsHint(int traceId) {
        super.updateSmsHint(traceId);
        // Only adds the elder-mode wording after the base class has set the hint, and only when
        // traceId is 21 and verifyType is not 32; every other case keeps the base text.
        if (traceId == 21 && verifyType != 32) {
            smsHintView.setText(getContext().getResources()
                    .getString(R.string.passport_elder_sms_will_send_to_mobile, account));
        }
    }

    /**
     * 普通模式下 提示语颜色
     */
    @Override
    public final void applyNormalTipColor(int mode) {
        super.applyNormalTipColor(mode);
        // Skips recoloring when the fragment is no longer attached or tipView has not been
        // created, so the text color is set only after the base method has run on a live view.
        if (isAdded() && tipView != null) {
            tipView.setTextColor(NumberUtils.parseColor(Color.BLACK, "#FF767676"));
        }
    }

    /**
     * 深色模式下 提示语颜色
     */
    @Override
    public final void applyDarkTipColor(int mode) {
        super.applyDarkTipColor(mode);
        // Same guard as the normal-mode case; only the hex value differs.
        if (isAdded() && tipView != null) {
            tipView.setTextColor(NumberUtils.parseColor(Color.BLACK, "#4d4d4d"));
        }
    }

    /**
     * 根据状态显示动态码登陆的提示文案
     */
    @Override
    public final void showStatusMessage(int traceId, int code) {
        // Returns before touching any text or color while the status view does not exist.
        if (statusTextView == null) {
            return;
        }
        switch (traceId) {
            case 1:
                showTipText(getString(R.string.passport_elder_sms_send_too_frequently));
                statusTextView.setTextColor(NumberUtils.parseColor(Color.BLACK, "#FF2D19"));
                break;
            case 2:
                // An error code of 121008 selects the wrong-code message; any other code, for
                // example 0, selects the timeout message.
                showTipText(getString(code == 121008 ? R.string.passport_sms_code_error
                        : R.string.passport_sms_code_timeout));
                statusTextView.setTextColor(NumberUtils.parseColor(Color.BLACK, "#FF2D19"));
                break;
            case 0:
                // 属于新用户自动注册
                if (loginParams.way == 3) {
                    showTipText(getString(R.string.passport_auto_sign_up_tips));
                    statusTextView.setTextColor(PassportUtils.getColor(R.color.passport_black3, getContext()));
                } else {
                    showTipText("");
                }
                break;
            default:
                // 属于新用户自动注册
                if (loginParams.way == 3) {
                    showTipText(getString(R.string.passport_auto_sign_up_tips));
                    statusTextView.setTextColor(PassportUtils.getColor(R.color.passport_black3, getContext()));
                } else {
                    showTipText("");
                }
        }
    }

    /**
     * 显示状态信息框
     */
    public final void showTipText(String text) {
        if (statusTextView == null) {
            return;
        }
        // Null or empty text sets the view to GONE, so it takes no layout space; non-empty text
        // makes it visible before setting the text.
        if (TextUtils.isEmpty(text)) {
            statusTextView.setVisibility(View.GONE);
        } else {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(text);
        }
    }

}
