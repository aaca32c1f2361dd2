/*
 * Sets up the one-tap binding page. It names the page when hosted by BindPhoneActivity and reports
 * a page view on each resume. initViews looks up the service text, phone text, agreement text,
 * checkbox and privacy tips views.
 */
package com.meituan.passport.bindphone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

public class BindPhoneOperatorFragment extends BindPhoneBaseFragment {
    /**
     * Kept in a field, unlike the other views that initViews looks up.
     */
    public View privacyTipsView;

    @Override
    public final void onResume() {
        super.onResume();
        // This page id matches the one BindPhoneActivity reports for the BindChinaMobile retain
        // dialog.
        PassportReporter.getInstance().reportPageView(BindPhoneBaseFragment.getLoginTypeName(this.loginType), "c_group_aug4qpbz");
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes.passport_fragment_bindphone_operator;
    }

    @Override
    public final void initVariables(final Bundle bundle) {
        super.initVariables(bundle);
        // The static page name changes only when the host is BindPhoneActivity; under any other
        // host it keeps its value.
        if (super.getActivity() instanceof BindPhoneActivity) {
            BindPhoneActivity.pageName = "\u4e00\u952e\u7ed1\u5b9a";
        }
    }

    @Override
    public final void initViews(final View view, final Bundle bundle) {
        super.initViews(view, bundle);
        final TextView textView = (TextView) view.findViewById(ResourceIds.passport_bind_phone_chinamobile_service);
        final TextView textView2 = (TextView) view.findViewById(ResourceIds.user_phone_text);
        final TextView textView3 = (TextView) view.findViewById(ResourceIds.passport_bind_operator_tip_term_agree);
        final AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(ResourceIds.passport_bind_operator_checkbox);
        this.privacyTipsView = view.findViewById(ResourceIds.passport_bind_privacy_tips);
        PluginManager.getInstance();
        throw null;
    }
}
