/*
 * Base for the phone-binding fragments. It restores the phone number, country code, ticket, login
 * type and current page from the fragment arguments, fills the subtitle with a readable login type
 * name, and shows the binding tip and privacy dialogs. getLoginTypeName is shared with the click
 * listeners, which put its result in their reports as login_type. initViews reads loginType, so
 * the subtitle shows an empty name unless initData ran first.
 */
package com.meituan.passport.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.c0;

import com.dianping.sdk.pike.service.ListenerAdapter;
import com.meituan.passport.LoginClickListener2;
import com.meituan.passport.LoginHost;
import com.meituan.passport.dialogs.AlertDialogBuilder;
import com.meituan.passport.dialogs.AlertDialogFragment;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.utils.CountdownTimer;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.VerificationFrameView;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import java.util.HashMap;

public abstract class BindPhoneBaseFragment extends LoginHost {
    public String countryCode;
    public String currentPage;
    public String loginType;
    public BindPhoneRequest request;
    public BaseLoginService accountService;
    public TextView subtitleView;
    public String phoneNumber;
    public String ticket;
    public CountdownTimer configHelper;
    public VerificationFrameView verificationView;
    /**
     * Maps "tencent" to "QQ" and "weixin" to 微信. Null, empty and any other value give "", so
     * callers never get null.
     */
    public static String getLoginTypeName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.equals("tencent")) {
            return "QQ";
        }
        return str.equals("weixin") ? "微信" : "";
    }

    /**
     * Both click handlers are built while the fragment is constructed, with actions 0 and 1, and
     * each holds this fragment.
     */
    public final BindPhoneClickHandler primaryClickHandler = new BindPhoneClickHandler(this, 0);
    public final ListenerAdapter listenerAdapter = new ListenerAdapter((LoginHost) this);
    public final BindPhoneClickHandler secondaryClickHandler = new BindPhoneClickHandler(this, 1);
    public String sourcePage;
    /**
     * Shows nothing when the activity is finishing or the message is null or empty. Its only
     * button is a negative one, which finishes the activity through BindPhoneDialogClickListener
     * mode 0.
     */
    public static void showBindTipDialog(FragmentActivity activity, String str) {
        if (!activity.isFinishing() && !TextUtils.isEmpty(str)) {
            new AlertDialog.Builder(activity).setTitle(StringResourceIds.passport_bindmobile_tip).setMessage(str).setNegativeButton(StringResourceIds.passport_bind_success, new BindPhoneDialogClickListener(0, activity)).show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments every field keeps its current value, but a new request is still
        // created below.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            String phone;
            try {
                // A missing key gives "" while an exception from the read gives null, so later
                // code may see either value for the phone, country code and ticket.
                phone = arguments.getString("arg_phone_number", "");
            } catch (Exception e) {
                phone = null;
            }
            this.phoneNumber = phone;
            String code;
            try {
                code = arguments.getString("arg_country_code", "");
            } catch (Exception e) {
                code = null;
            }
            this.countryCode = code;
            String ticketArg = null;
            try {
                ticketArg = arguments.getString("arg_ticket", "");
            } catch (Exception e) {
            }
            this.ticket = ticketArg;
            // loginType and currentPage are read with no default and no guard, so they are null
            // when absent.
            this.loginType = arguments.getString("loginType");
            this.currentPage = arguments.getString("currentPage");
        }
        this.request = new BindPhoneRequest();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        TextView textView = (TextView) view.findViewById(ResourceIds.passport_bind_phone_subtitle_real);
        // The subtitle view may be absent from a layout, and then nothing is set. For loginType
        // "tencent" the format string receives "QQ".
        if (textView != null) {
            textView.setText(String.format(PassportUtils.getString(StringResourceIds.passport_bind_phone_subtitle), getLoginTypeName(this.loginType)));
        }
    }

    @Override
    public final void showPrivacyDialog(String privacyUrl, View.OnClickListener onCancelClickListener) {
        int resId = StringResourceIds.passport_bind_phone_china_mobile_term_agreed;
        if (TextUtils.equals("-1", "0")) {
            resId = StringResourceIds.passport_bind_phone_china_mobile_term_agreed;
        } else if (TextUtils.equals("-1", "1")) {
            resId = StringResourceIds.passport_bind_phone_china_telecom_term_agreed;
        } else if (TextUtils.equals("-1", "2")) {
            resId = StringResourceIds.passport_bind_phone_china_unicom_term_agreed;
        }
        int layoutId = LayoutRes.passport_fragment_privacy_agreement_dialog;
        String agreeLogin = getString(StringResourceIds.passport_agree_login);
        String rejectLogin = getString(StringResourceIds.passport_reject_login);
        AlertDialogBuilder builder = AlertDialogBuilder.newBuilder();
        builder.message = getString(resId);
        builder.cancelText = rejectLogin;
        builder.cancelListener = new c0(6, this);
        builder.confirmText = agreeLogin;
        builder.disableMessageContentDescription = true;
        builder.layoutId = layoutId;
        // The url config and line auto-adjust are set only when this LoginUtils flag is on.
        if (LoginUtils.disableLoginViewTimeMonitor) {
            builder.urlConfig = "-1";
            builder.autoAdjustLines = true;
        }
        builder.title = getString(StringResourceIds.passport_privacy_dialog_title);
        builder.displayLabel = 4;
        // The caller's cancel listener is passed on inside this wrapper rather than set directly.
        builder.cancelableOutTouch = new LoginClickListener2(2, this, onCancelClickListener);
        AlertDialogFragment privacyDialog = builder.build();
        // setCancelable(false) stops the DialogFragment from being cancelled by the back key or a
        // touch outside.
        privacyDialog.setCancelable(false);
        // The dialog is shown through the child fragment manager under the tag "privacyDialog". A
        // view event is then reported with the login type name and an operator_type of -999.
        privacyDialog.show(getChildFragmentManager(), "privacyDialog");
        PassportReporter.getInstance().getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("login_type", getLoginTypeName(this.loginType));
        PassportReporter.getOperatorInfo();
        hashMap.put("operator_type", -999);
        LoginUtils.reportModelViewWithMap(getContext(), "b_group_yj3i905p_mv", "c_group_aug4qpbz", hashMap);
    }
}
