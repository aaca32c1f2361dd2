/*
 * Click listener with several behaviours, chosen by a kind code, with the target and argument cast
 * to what that kind needs. Kind 0 handles an agreement prompt for login fragments: it ticks the
 * agreement checkbox, then either runs the fragment's non-OAuth action or shows an error for the
 * given OAuth item, and reports events. Kind 1 ticks an elder fragment's checkbox and sends the
 * chosen OAuth type and name to a dialog. Kind 2 tracks the agreement and forwards the click. Kind
 * 3 removes a developer-kit button, and any other kind takes an environment name from the clicked
 * text.
 */
package com.meituan.passport;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.unionid.oneid.appid.AppIdResult;
import com.meituan.passport.bindphone.BindPhoneBaseFragment;
import com.meituan.passport.dialogs.OAuthDialog;
import com.meituan.passport.login.fragment.AccountLoginFragment;
import com.meituan.passport.login.fragment.CheckboxToggleListener;
import com.meituan.passport.login.fragment.ElderAccountLoginFragment;
import com.meituan.passport.login.fragment.ElderCheckedListener;
import com.meituan.passport.login.fragment.ElderMobileIndexFragment;
import com.meituan.passport.login.fragment.MobileIndexFragment;
import com.meituan.passport.outer.OuterMobileIndexFragment;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.kernel.net.utils.DevKitState;
import com.sankuai.meituan.kernel.net.utils.DraggableButton;
import com.sankuai.meituan.switchtestenv.EnvSwitcher;
import com.xiaomi.push.d0;

public final class LoginClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the target and argument must have the types that branch casts
     * them to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public LoginClickListener2(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    /**
     * Sets the same fields with the argument first and the target typed as TextView, which is the
     * type the default branch casts it to.
     */
    public LoginClickListener2(final Object argument, final TextView textView, final int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = textView;
    }
    
    public void onClick(final View view) {
        // Branch order in the source does not matter: default runs only when no case label
        // matches, and every branch returns.
        switch (this.kind) {
            case 3: {
                final Activity activity = (Activity)this.argument;
                final DraggableButton draggableButton = (DraggableButton)this.target;
                // Removes the button from the window's decor view and clears that view's
                // dev_kit_tag_id tag, then marks the kit as hidden through the shared DevKitState
                // flag.
                final ViewGroup viewGroup = (ViewGroup)activity.getWindow().getDecorView();
                viewGroup.removeView((View)draggableButton);
                activity.getWindow().getDecorView().setTag(ResourceIds.dev_kit_tag_id, (Object)null);
                DevKitState.showing = false;
                activity.getPackageName();
                // Both mock flags are stored as false in default storage.
                final CIPStorageCenter instance = AppIdResult.getStorageCenter(activity);
                final StorageType storageType = StorageType.DEFAULT;
                instance.setBoolean("enable_dianping_mock", false, storageType);
                instance.setBoolean("dianping_mock_enable", false, storageType);
                return;
            }
            default: {
                // Only TextView clicks are handled: the clicked text becomes the switcher's
                // selected environment and is also shown in the target TextView.
                if (view instanceof TextView) {
                    final String text = String.valueOf(((TextView)view).getText());
                    final EnvSwitcher envSwitcher = (EnvSwitcher)this.argument;
                    envSwitcher.selectedEnv = text;
                    ((TextView)this.target).setText((CharSequence)envSwitcher.selectedEnv);
                }
                return;
            }
            case 1: {
                final d0 holder = (d0)this.target;
                final ViewClickCallback clickCallback = ((LoginHost)holder.b).clickCallback;
                if (clickCallback instanceof ElderCheckedListener) {
                    final ElderCheckedListener elderCheckedListener = (ElderCheckedListener)clickCallback;
                    // Type 0 means ElderAccountLoginFragment and any other type means
                    // ElderMobileIndexFragment; in both cases the agreement box is ticked when
                    // present.
                    if (elderCheckedListener.type != 0) {
                        final CompoundButton agreementCheckbox = ((ElderMobileIndexFragment)elderCheckedListener.target).agreementCheckBox;
                        if (agreementCheckbox != null) {
                            agreementCheckbox.setChecked(true);
                        }
                    }
                    else {
                        final CompoundButton agreementCheckbox = ((ElderAccountLoginFragment)elderCheckedListener.target).agreementCheckBox;
                        if (agreementCheckbox != null) {
                            agreementCheckbox.setChecked(true);
                        }
                    }
                }
                // The argument is parsed as an OAuth item key, and the item's type and name go to
                // the dialog after the box has been ticked.
                final com.meituan.passport.pojo.OAuthItem oauthItem = OAuthItem.from((String)this.argument);
                ((OAuthDialog)holder.a).sendOauthResult(oauthItem.type, oauthItem.name);
                return;
            }
            case 0: {
                final LoginHost loginHost = (LoginHost)this.target;
                final ViewClickCallback clickCallback2 = loginHost.clickCallback;
                // Only a CheckboxToggleListener callback is handled; any other callback, or null,
                // leaves the click with no effect.
                if (clickCallback2 instanceof CheckboxToggleListener) {
                    final CheckboxToggleListener checkboxToggleListener = (CheckboxToggleListener)clickCallback2;
                    final String s = (String)this.argument;
                    // Listener type 0 drives AccountLoginFragment, type 1 drives
                    // MobileIndexFragment and any other type drives OuterMobileIndexFragment.
                    if (checkboxToggleListener.type != 0) {
                        if (checkboxToggleListener.type != 1) {
                            final OuterMobileIndexFragment outerMobileIndexFragment = (OuterMobileIndexFragment)checkboxToggleListener.fragment;
                            final CompoundButton agreementCheckbox = outerMobileIndexFragment.agreementCheckBox;
                            if (agreementCheckbox != null) {
                                agreementCheckbox.setChecked(true);
                            }
                            // This test is true exactly when the key is empty: for "" it yields
                            // true, and for a key such as "x" the ternary evaluates isEmpty("x"),
                            // which is false. An empty key resets the form and reports a login
                            // event with the box's current checked state.
                            if ((!TextUtils.isEmpty((CharSequence)s)) ? TextUtils.isEmpty((CharSequence)s) : true) {
                                outerMobileIndexFragment.resetForm();
                                PassportReporter.getInstance().reportLoginEvent(outerMobileIndexFragment.getActivity(), outerMobileIndexFragment.agreementCheckBox.isChecked(), "短信-语音验证码登录");
                            }
                            else {
                                // A null item from OAuthItem.from is ignored, so nothing is shown
                                // or reported.
                                final com.meituan.passport.pojo.OAuthItem oauthItem = OAuthItem.from(s);
                                if (oauthItem != null) {
                                    final String itemName = oauthItem.name;
                                    final Object[] formatArgs = new Object[] { itemName };
                                    LoginUtils.assertNoOauthLoginLoader();
                                    // The item name is formatted into the error string and shown
                                    // in a snackbar on the fragment's view. An event labelled with
                                    // the name plus a fixed suffix is then reported.
                                    LoginUtils.createViewSnackbar(outerMobileIndexFragment.getView(), outerMobileIndexFragment.getResources().getString(StringResourceIds.passport_index_wechat_error, formatArgs)).show();
                                    PassportReporter.getInstance().reportLoginEvent(outerMobileIndexFragment.getActivity(), true, itemName + "登录");
                                }
                            }
                        }
                        else {
                            final MobileIndexFragment mobileIndexFragment = (MobileIndexFragment)checkboxToggleListener.fragment;
                            final String key = s;
                            final CompoundButton agreementCheckbox = mobileIndexFragment.agreementCheckBox;
                            if (agreementCheckbox != null) {
                                agreementCheckbox.setChecked(true);
                            }
                            // Same empty-key test as above: an empty key calls loginWithSms and
                            // reports the event and a module click, while a non-empty key shows
                            // the OAuth error for the parsed item, if there is one.
                            if ((!TextUtils.isEmpty((CharSequence)key)) ? TextUtils.isEmpty((CharSequence)key) : true) {
                                mobileIndexFragment.loginWithSms();
                                PassportReporter.getInstance().reportLoginEvent(mobileIndexFragment.getActivity(), true, "短信-语音验证码登录");
                                LoginUtils.reportModelClick(mobileIndexFragment.getParentFragment(), "b_i7df8i62", "c_hvcwz3nv");
                            }
                            else {
                                final com.meituan.passport.pojo.OAuthItem oauthItem = OAuthItem.from(key);
                                if (oauthItem != null) {
                                    LoginUtils.showWechatLoginError(mobileIndexFragment, oauthItem.type, oauthItem.name);
                                }
                            }
                        }
                    }
                    else {
                        final AccountLoginFragment accountLoginFragment = (AccountLoginFragment)checkboxToggleListener.fragment;
                        final String key = s;
                        final CompoundButton agreementCheckbox = accountLoginFragment.agreementCheckBox;
                        if (agreementCheckbox != null) {
                            agreementCheckbox.setChecked(true);
                        }
                        // Empty key: clears the login input, then reports the login event, the
                        // login method and a module click. Non-empty key: shows the OAuth error
                        // for the parsed item, if there is one.
                        if ((!TextUtils.isEmpty((CharSequence)key)) ? TextUtils.isEmpty((CharSequence)key) : true) {
                            accountLoginFragment.resetLoginInput();
                            PassportReporter.getInstance().reportLoginEvent(accountLoginFragment.getActivity(), true, "账号密码登录");
                            PassportReporter.getInstance().reportLoginMethod(accountLoginFragment.getActivity(), "account", "login");
                            LoginUtils.reportModelClick(checkboxToggleListener, "b_eo3uq7u8", "c_01clrpum");
                        }
                        else {
                            final com.meituan.passport.pojo.OAuthItem oauthItem = OAuthItem.from(key);
                            if (oauthItem != null) {
                                LoginUtils.showWechatLoginError(accountLoginFragment, oauthItem.type, oauthItem.name);
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                final PassportReporter reporter = PassportReporter.getInstance();
                final BindPhoneBaseFragment bindPhoneBaseFragment = (BindPhoneBaseFragment)this.target;
                // The agreement is tracked under the name of the fragment's login type before the
                // wrapped listener held in argument handles the click.
                reporter.trackAgreement(bindPhoneBaseFragment.getContext(), BindPhoneBaseFragment.getLoginTypeName(bindPhoneBaseFragment.loginType), "同意并登录");
                ((View.OnClickListener)this.argument).onClick(view);
                return;
            }
        }
    }
}
