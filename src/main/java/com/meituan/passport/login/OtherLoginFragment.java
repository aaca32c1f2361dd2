/*
 * Shows a row of alternative login entries and reports an exposure event for each one.
 * initArguments reads the page type from the arguments and turns it into the item list through
 * LoginCodeMapper, falling back to an empty list. initViews depends on that list, so it must run
 * afterwards. It lays out one 43dp square view per item, then logs exposures keyed on the page
 * type and the item type. Taps go to clickHandler, where only the password entry acts, navigating
 * through the container's NavController with a bundle built from saved login data.
 */
package com.meituan.passport.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageTracker;
import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.LoginHost;
import com.meituan.passport.UserCenter;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.utils.OAuthItemCallback;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportUtils;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.meituan.location.collector.utils.ContextHolder;
import com.xiaomi.mipush.sdk.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OtherLoginFragment extends LoginHost {

    /**
     * Raw list of OAuthItem; after initArguments it is never null, at worst empty.
     */
    public List otherLoginItems;


    /**
     * Besides holding the item views, this view is the anchor for findNavController in
     * navigateToPasswordLogin, so navigation needs initViews to have run.
     */
    public LinearLayout otherContainer;
    public LoginHost loginHelper;
    /**
     * Stays null when the fragment has no arguments; the exposure loop then skips every item.
     */
    public String fragmentType;
    //第三方登录
    // The code or password entry opens the page of the saved login type; the third-party and
    // one-tap entries have no sign-in service in this app, so they lead nowhere.
    public final OAuthItemCallback clickHandler = item -> {
        if (item == OAuthItem.VERIFICATION_PASSWORD) {
            navigateToPasswordLogin();
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes only to LoginUtils.assertNoOauthLoginService; requestCode, resultCode
        // and data are never read.
        LoginUtils.assertNoOauthLoginService();
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes.passport_fragment_login_other;
    }

    @Override
    public final void initArguments(Bundle bundle) {
        // The bundle parameter is ignored; the page type always comes from getArguments().
        Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getString("arg_fragment_type");
        }
        // A null fragmentType is still passed to loginTypeOf; a null result from getOAuthItems is
        // replaced just below.
        otherLoginItems = com.huawei.hms.adapter.LoginCodeMapper.getOAuthItems(com.huawei.hms.adapter.LoginCodeMapper.loginTypeOf(fragmentType));
        if (otherLoginItems == null) {
            otherLoginItems = new ArrayList<>();
        }
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        // The container is kept in the field as well as a local, so later navigation can find it.
        LinearLayout layout = otherContainer = (LinearLayout) view.findViewById(ResourceIds.passport_other_container);
        k itemsLayout = new k(otherLoginItems, layout);
        itemsLayout.c = clickHandler;
        ViewGroup container = (LinearLayout) itemsLayout.b;
        // Views left from an earlier initViews call are cleared so entries are not added twice.
        container.removeAllViews();
        ArrayList items = (ArrayList) itemsLayout.d_3;
        if (items != null) {
            int size = items.size();
            // The same params object is passed to every addView call, so all entries share one
            // 43x43dp size and one margin.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(PassportUtils.dp2px((Context) itemsLayout.a_3, 43.0F),
                    PassportUtils.dp2px((Context) itemsLayout.a_3, 43.0F));
            // 按入口数量调整左右间距
            switch (size) {
                // Worked example: with 2 entries each gets 25dp on both sides, so each slot is 43
                // + 50 = 93dp wide; with 3 entries it is 43 + 25 = 68dp.
                case 2:
                    params.setMargins(PassportUtils.dp2px((Context) itemsLayout.a_3, 25.0F), 0, PassportUtils.dp2px((Context) itemsLayout.a_3, 25.0F), 0);
                    break;
                case 3:
                    params.setMargins(PassportUtils.dp2px((Context) itemsLayout.a_3, 12.5F), 0, PassportUtils.dp2px((Context) itemsLayout.a_3, 12.5F), 0);
                    break;
                case 4:
                    params.setMargins(PassportUtils.dp2px((Context) itemsLayout.a_3, 11.0F), 0, PassportUtils.dp2px((Context) itemsLayout.a_3, 11.0F), 0);
                    break;
                case 5:
                    params.setMargins(PassportUtils.dp2px((Context) itemsLayout.a_3, 7.5F), 0, PassportUtils.dp2px((Context) itemsLayout.a_3, 7.5F), 0);
                    break;
                // Counts of 0, 1 or more than 5 keep zero side margins.
                default:
                    break;
            }
            List list = Collections.unmodifiableList(items);
            for (int i = 0; i < list.size(); i++) {
                // Each item's view comes from itemsLayout.n and is added in list order.
                container.addView(itemsLayout.n((OAuthItem) list.get(i)), params);
            }
        }
        // 曝光埋点
        for (OAuthItem item : (List<OAuthItem>) otherLoginItems) {
            StorageTracker.getUnsafeInstance();
            FragmentActivity activity = getActivity();
            String type = item.type;
            // An item is skipped when either the page type or its own type is empty, so no event
            // is logged for it.
            if (TextUtils.isEmpty(fragmentType) || TextUtils.isEmpty(type)) {
                continue;
            }
            // Only the "account", "dynamic" and "china_mobile" page types report anything; every
            // other type logs nothing.
            switch (fragmentType) {
                case "account":
                case "dynamic":
                    // On the code and password pages, tencent, weixin and password_free entries
                    // each report their own event under one page id.
                    switch (type) {
                        case "tencent":
                            LoginUtils.reportModelView(activity, "b_group_b_yfpqcotg_mv", "c_hvcwz3nv");
                            break;
                        case "weixin":
                            LoginUtils.reportModelView(activity, "b_group_b_2ynl0c3j_mv", "c_hvcwz3nv");
                            break;
                        case "password_free": {
                            HashMap map = new HashMap<>();
                            PluginManager.getInstance();
                            map.put("operator_type", "");
                            LoginUtils.reportModelViewWithMap(activity, "b_group_b_fui1o3ib_mv", "c_hvcwz3nv", map);
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                case "china_mobile":
                    switch (type) {
                        case "tencent":
                            LoginUtils.reportModelView(activity, "b_group_b_yfpqcotg_mv", "c_lfb1eao8");
                            break;
                        // On the china_mobile page, "account" and "password_free" entries share a
                        // single event carrying an operator_type entry.
                        case "account":
                        case "password_free": {
                            HashMap map = new HashMap<>();
                            PluginManager.getInstance();
                            map.put("operator_type", "");
                            LoginUtils.reportModelViewWithMap(activity, "b_group_dqvay4tw_mv", "c_lfb1eao8", map);
                            break;
                        }
                        case "weixin":
                            LoginUtils.reportModelView(activity, "b_group_b_2ynl0c3j_mv", "c_lfb1eao8");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void navigateToPasswordLogin() {
        // The saved phone number pre-fills the target page.
        String phoneNumber = LoginManager.getInstance(getActivity()).getSavedLoginNumber();
        LoginManager channelUsage = LoginManager.getInstance(getActivity());
        // A logged-in user gets an empty country code; otherwise the stored key_login_country_code
        // is used, or null if none is saved.
        String countryCode = UserCenter.getInstance(ContextHolder.context).isLogin() ? ""
                : ((CIPStorageCenter) channelUsage.delegate).getString("key_login_country_code", null);
        Bundle bundle = new Bundle();
        bundle.putString("arg_phone_number", phoneNumber);
        bundle.putString("arg_country_code", countryCode);
        // Ticket, request, response, verification and poi arguments are set to null, and the flags
        // to false or 0, so the target page starts without any earlier verification state.
        bundle.putString("arg_ticket", null);
        bundle.putString("arg_requestCode", null);
        bundle.putString("arg_responseCode", null);
        bundle.putString("arg_yoda_result", null);
        bundle.putString("arg_poi_id", null);
        bundle.putBoolean("arg_voice_confirm", false);
        bundle.putInt("arg_action", 0);
        bundle.putBoolean("arg_is_voice", false);
        bundle.putBoolean("arg_is_checkbox_checked", false);
        bundle.putBoolean("arg_is_first_show", false);
        // 按登录方式选择跳转页面
        int loginType = androidx.compose.animation.core.j.e(LoginManager.getInstance(getActivity()).getLoginType());
        // Worked example: a value of 0 opens AccountPassword; 1, or any other value, opens
        // DynamicAccount.
        if (loginType != 0) {
            if (loginType != 1) {
                AppConfig.findNavController(otherContainer).navigate(LoginPage.DynamicAccount.navigationId, bundle, null);
                return;
            }
            AppConfig.findNavController(otherContainer).navigate(LoginPage.DynamicAccount.navigationId, bundle, null);
            return;
        }
        AppConfig.findNavController(otherContainer).navigate(LoginPage.AccountPassword.navigationId, bundle, null);
    }

}
