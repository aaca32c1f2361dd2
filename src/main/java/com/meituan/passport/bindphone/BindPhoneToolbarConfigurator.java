/*
 * Reconfigures the activity's toolbar on each navigation event. The event label becomes a
 * BindPhonePageType, whose ordinal picks the back button's listener action. The back icon colour,
 * menu text colour and help menu are set again each time, so their listeners carry the new page
 * type.
 */
package com.meituan.passport.bindphone;

import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportToolbar;
import com.sankuai.gn.android.intermedia.AttributeIds;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.navigation.NavListener;
import com.sankuai.meituan.navigation.common.NavigationEvent;

public final class BindPhoneToolbarConfigurator implements NavListener {

    public final BindPhoneActivity activity;

    public BindPhoneToolbarConfigurator(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNavigate(NavigationEvent event) {
        BindPhonePageType pageType = BindPhonePageType.fromName(event.label.toString());
        BindPhoneActivity activity = this.activity;
        int ordinal = pageType.ordinal();
        // Ordinal 0 maps to action 0, ordinal 1 to action 2, and ordinal 2 to action 1. Any other
        // ordinal installs no new back button, so the previous one stays.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_back, new BindPhoneBackClickListener(this, pageType, 1));
                }
            } else {
                activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_back, new BindPhoneBackClickListener(this, pageType, 2));
            }
        } else {
            activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_back, new BindPhoneBackClickListener(this, pageType, 0));
        }
        // The back icon and the menu text both take the theme's passportToolbarColor attribute,
        // resolved against the activity.
        activity.toolbar.setBackImageColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, activity));
        activity.toolbar.setMenuTextColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, activity));
        PassportToolbar toolbar = activity.toolbar;
        // The help menu listener uses action 3, which falls to the report-and-open-link branch of
        // BindPhoneBackClickListener.
        BindPhoneBackClickListener helpClickListener = new BindPhoneBackClickListener(this, pageType, 3);
        toolbar.menuView.setText(StringResourceIds.passport_menu_help);
        toolbar.menuView.setOnClickListener(helpClickListener);
    }
}
