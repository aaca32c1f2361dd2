/*
 * Handles clicks for several login and phone-binding screens, where the int action picks both the
 * branch and the concrete type the host is cast to. Action 0 moves from the phone entry page to
 * the dynamic-code verify page, and action 1 sends the SMS code again. Actions 2 and 3 start an
 * account or a mobile login, and every other value submits a recommended-account login. Most
 * branches also send a click report whose map carries the login type name from
 * BindPhoneBaseFragment.getLoginTypeName.
 */
package com.meituan.passport.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.babel.Babel;
import com.meituan.passport.LoginHost;
import com.meituan.passport.PassportManager;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.exception.skyeyemonitor.module.RecommendLoginModule;
import com.meituan.passport.login.fragment.ElderAccountLoginFragment;
import com.meituan.passport.login.fragment.ElderMobileIndexFragment;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.meituan.passport.login.fragment.presenter.LoginPresenter;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.RecommendOauthItem;
import com.meituan.passport.pojo.request.PasswordLoginParams;
import com.meituan.passport.pojo.request.RecommendMobileParams;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import java.util.HashMap;

/**
 * Holds no state beyond the host and the action given at construction, so each instance serves one
 * button.
 */
public final class BindPhoneActionClickListener implements ClickAction {

    public final LoginHost fragment;
    /**
     * Must agree with the host's class, or the cast in onClick throws ClassCastException: 0 needs
     * BindPhoneMobileIndexFragment, 1 DynamicBindPhoneFragment, 2 ElderAccountLoginFragment, 3
     * ElderMobileIndexFragment, and any other value RecommendLoginFragment.
     */
    public final int action;

    public BindPhoneActionClickListener(LoginHost fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the recommend-login branch assigns this, and it is handed to the presenter before
        // submitLogin.
        com.bumptech.glide.load.data.a loginParams = null;
        switch (action) {
            case 0:{
                BindPhoneMobileIndexFragment fragment = (BindPhoneMobileIndexFragment)this.fragment;
                String ticket = fragment.ticket;
                // The number and country code are read from the input view's current param at
                // click time, so the values the user typed last are the ones passed on.
                String number = fragment.mobileInputView.getParam().number;
                String countryCode = fragment.mobileInputView.getParam().countryCode;
                Bundle bundle = new Bundle();
                // These keys are the ones BindPhoneBaseFragment.initData reads back on the next
                // page. The other arguments start null or false, and arg_action is 0.
                bundle.putString("arg_phone_number", number);
                bundle.putString("arg_country_code", countryCode);
                bundle.putString("arg_ticket", ticket);
                bundle.putString("arg_requestCode", null);
                bundle.putString("arg_responseCode", null);
                bundle.putString("arg_yoda_result", null);
                bundle.putString("arg_poi_id", null);
                bundle.putBoolean("arg_voice_confirm", false);
                bundle.putInt("arg_action", 0);
                bundle.putBoolean("arg_is_voice", false);
                bundle.putBoolean("arg_is_checkbox_checked", false);
                bundle.putBoolean("arg_is_first_show", false);
                bundle.putString("loginType", fragment.loginType);
                bundle.putString("currentPage", fragment.currentPage);
                // The target page is chosen by the navigation key of the BindDynamicVerify page
                // type, not by a fragment class.
                PassportUtils.navigateTo(fragment.getActivity(), BindPhonePageType.BindDynamicVerify.navigationKey, bundle);
                PassportReporter reporter = PassportReporter.getInstance();
                Context context = fragment.getContext();
                String loginTypeName = BindPhoneBaseFragment.getLoginTypeName(fragment.loginType);
                reporter.getClass();
                HashMap hashMap = new HashMap();
                hashMap.put("login_type", loginTypeName);
                PassportReporter.getOperatorInfo();
                // The report map carries the login type name and a fixed operator_type of -999.
                hashMap.put("operator_type", -999);
                LoginUtils.reportModelClickWithMap(context, "b_group_zzwlq1mx_mc", "c_group_dgqohdu0", hashMap);
                break;
            }
            case 1:{
                PassportReporter reporter = PassportReporter.getInstance();
                DynamicBindPhoneFragment fragment = (DynamicBindPhoneFragment)this.fragment;
                Context context = fragment.getContext();
                String loginTypeName = BindPhoneBaseFragment.getLoginTypeName(fragment.loginType);
                reporter.getClass();
                HashMap hashMap = new HashMap();
                hashMap.put("login_type", loginTypeName);
                PassportReporter.getOperatorInfo();
                hashMap.put("operator_type", -999);
                LoginUtils.reportModelClickWithMap(context, "b_group_57xtr661_mc", "c_group_y20tkrhr", hashMap);
                // The subtitle is cleared and the button relabelled before smsSender.execute() is
                // called.
                fragment.subtitleView.setText("");
                fragment.sendCodeButton.setText(StringResourceIds.passport_bindmobile_message_send);
                fragment.smsSender.execute();
                break;
            }
            case 2:{
                ElderAccountLoginFragment accountFragment = (ElderAccountLoginFragment)this.fragment;
                // Both elder branches pass their own login manager and freshly read params. The
                // second argument is 1 here for account login and 2 below for mobile login.
                accountFragment.handleLoginClick(accountFragment.loginManager, 1, accountFragment.getAccountParams());
                break;
            }
            case 3:{
                ElderMobileIndexFragment mobileFragment = (ElderMobileIndexFragment)this.fragment;
                mobileFragment.handleLoginClick(mobileFragment.loginManager, 2, mobileFragment.getMobileParams());
                break;
            }
            default:{
                PassportManager.getInstance().getClass();
                Babel.getInstance().getClass();
                RecommendLoginModule recommendLoginModule = (RecommendLoginModule) Babel.createModule("recommend_login");
                // The click is counted before any check, so it is reported even when no login is
                // submitted.
                RecommendLoginModule.reportClick();
                RecommendLoginFragment recommendLoginFragment = (RecommendLoginFragment)this.fragment;
                // Login types 600 and 700 do not reach the submit path; instead they show an error
                // built from the stored oauth item's type and name.
                if (recommendLoginFragment.loginType == 600 || recommendLoginFragment.loginType == 700) {
                    RecommendOauthItem recommendOauthItem = recommendLoginFragment.oauthItem;
                    LoginUtils.showWechatLoginError(recommendLoginFragment, recommendOauthItem.type, recommendOauthItem.name);
                } else {
                    // Without a presenter, nothing is submitted or reported beyond the click count
                    // above.
                    if (recommendLoginFragment.presenter != null) {
                        PassportManager.getInstance().getClass();
                        switch (recommendLoginFragment.loginType){
                            // Type 100 is a password login that reuses the fragment's lastInput as
                            // the password, with an empty ticket.
                            case 100:{
                                PasswordLoginParams passwordLoginParams = new PasswordLoginParams();
                                loginParams = passwordLoginParams;
                                passwordLoginParams.passwordValue = ClickActionHolder.fromValue(recommendLoginFragment.lastInput);
                                passwordLoginParams.ticketValue =  ClickActionHolder.fromValue("");
                                break;
                            }
                            // These types build no params here, so loginParams is still null when
                            // it is set on the presenter.
                            case 300:
                            case 400:
                            case 500:
                            case 600:
                            case 700:
                            {
                                break;
                            }
                            default:
                            {
                                // Every other type is treated as a mobile login built from the
                                // recommended bean's stored number, with an empty auth value.
                                RecommendMobileParams recommendMobileParams = new RecommendMobileParams();
                                loginParams = recommendMobileParams;
                                // stored numbers look like "+<country code> <number>"
                                String phoneNum = recommendLoginFragment.recommendBean.phoneNum;
                                // For "+1 5550100" the split gives two parts, so the number
                                // becomes "5550100". A "+" string with any other part count, such
                                // as "+1 555 0100", becomes "". A number without "+" is used as it
                                // is.
                                if (!TextUtils.isEmpty(phoneNum) && phoneNum.startsWith("+")) {
                                    String[] parts = phoneNum.split(" ");
                                    if (parts.length == 2) {
                                        phoneNum = parts[1];
                                    } else {
                                        phoneNum = "";
                                    }
                                }
                                String fullPhoneNum = recommendLoginFragment.recommendBean.phoneNum;
                                // The country code defaults to "86" and is replaced only for a
                                // two-part "+" number. "+1 5550100" yields "1" because
                                // substring(1) drops the "+", while "+1 555 0100" keeps "86" even
                                // though its number was blanked above.
                                String countryCode = "86";
                                if (!TextUtils.isEmpty(fullPhoneNum) && fullPhoneNum.startsWith("+")) {
                                    String[] parts = fullPhoneNum.split(" ");
                                    if (parts.length == 2) {
                                        countryCode = parts[0].substring(1);
                                    }
                                }
                                recommendMobileParams.mobileValue = ClickActionHolder.fromValue(new Mobile(phoneNum, countryCode));
                                recommendMobileParams.authValue = ClickActionHolder.fromValue("");
                            }
                        }
                        ((LoginPresenter)recommendLoginFragment.presenter).setLoginParams(loginParams);
                        ((LoginPresenter)recommendLoginFragment.presenter).submitLogin();
                        // Params are set before submitLogin so the presenter submits this click's
                        // values. Both reports then follow, passing the fixed "-999".
                        PassportReporter.getInstance().reportLoginButtonClick(recommendLoginFragment.getActivity(), true, "-999");
                        PassportReporter.getInstance().reportLoginAction(recommendLoginFragment.getActivity(), "-999", "login");
                    }
                }
                return;
            }
        }
    }
}
