/*
 * Reconfigures the login activity's toolbar each time the navigation host moves to a new
 * destination. The destination label is mapped to one of three page enums chosen by pageType: 0
 * uses LoginPage, 1 uses OuterLoginPage, and any other value uses AccountLoginPage. For each page
 * it sets the navigation icon and its click handler, shows the menu, and tints the back image and
 * menu text with the theme's passportToolbarColor attribute. Unless the page is the loading page,
 * it also puts the help text on the menu with a click handler. The handlers receive this listener
 * and reach the activity through its public field.
 */
package com.meituan.passport;

import com.meituan.passport.login.AccountLoginPage;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.login.OuterLoginPage;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportToolbar;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;
import com.sankuai.gn.android.intermedia.AttributeIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.navigation.NavListener;
import com.sankuai.meituan.navigation.common.NavigationEvent;

public final class LoginNavigationListener implements NavListener {
    public final LoginActivity activity;
    /**
     * Fixed at construction; it picks which page enum and handler set onNavigate uses, so one
     * instance serves only one login flow.
     */
    public final int pageType;

    public LoginNavigationListener(LoginActivity activity, int pageType) {
        this.pageType = pageType;
        this.activity = activity;
    }

    @Override
    public final void onNavigate(NavigationEvent event) {
        switch (this.pageType) {
            case 0:
                // fromLabel turns the destination label into a page, and the switch below relies
                // on the enum's declaration order, so reordering LoginPage constants changes which
                // button each page gets.
                LoginPage loginPage = LoginPage.fromLabel(event.label.toString());
                switch (loginPage.ordinal()) {
                    case 0:
                        // The first page constant gets a close icon whose handler is built from
                        // the activity alone, while the remaining cases pass this listener so the
                        // handler can reach the activity later.
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_recommend_close_icon, new androidx.media3.ui.f(6, this.activity));
                        break;
                    case 1:
                    case 2:
                        // Ordinals 1 and 2 share one handler type but pass the page itself, so the
                        // handler receives which of the two was showing.
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_recommend_close_icon, new LoginPageClickListener(this, loginPage, 0));
                        break;
                    case 3:
                        // Ordinal 3 alone shows a back arrow; ordinals 4 and 5 show the close icon
                        // with handler actions 0 and 2.
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_back, new LoginClickListener(this, 1));
                        break;
                    case 4:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_recommend_close_icon, new LoginClickListener(this, 0));
                        break;
                    case 5:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_recommend_close_icon, new LoginClickListener(this, 2));
                        break;
                }
                if (loginPage == LoginPage.AccountPassword || loginPage == LoginPage.DynamicAccount) {
                    this.activity.toolbar.showMenu();
                } else {
                    this.activity.toolbar.showMenu();
                }
                this.activity.toolbar.setBackImageColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, this.activity));
                this.activity.toolbar.setMenuTextColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, this.activity));
                // The loading page keeps whatever menu text and handler the previous page set,
                // because this block is skipped for it.
                if (loginPage != LoginPage.LoginLoadingPage) {
                    PassportToolbar passportToolbar = this.activity.toolbar;
                    int passport_menu_help = StringResourceIds.passport_menu_help;
                    LoginPageClickListener loginPageClickListener = new LoginPageClickListener(this, loginPage, 1);
                    passportToolbar.menuView.setText(passport_menu_help);
                    passportToolbar.menuView.setOnClickListener(loginPageClickListener);
                    return;
                }
                return;
            case 1:
                OuterLoginPage outerPage = OuterLoginPage.fromLabel(event.label.toString());
                // Default target for the help handler; only outer ordinal 3 replaces it with
                // DynamicAccount, so every other outer page passes this default.
                LoginPage targetPage = LoginPage.ChinaMobile;
                switch (outerPage.ordinal()) {
                    case 0:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_recommend_close_icon, new androidx.media3.ui.f(6, this.activity));
                        break;
                    case 1:
                        // Outer ordinals 1 and 3 both use a close icon but with different handler
                        // actions, 1 and 0, while ordinal 2 uses a back arrow with action 2.
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_close, new ToolbarClickListener(this, 1));
                        break;
                    case 2:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_back, new ToolbarClickListener(this, 2));
                        break;
                    case 3:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_close, new ToolbarClickListener(this, 0));
                        targetPage = LoginPage.DynamicAccount;
                        break;
                }
                if (outerPage == OuterLoginPage.OuterDynamicAccount) {
                    this.activity.toolbar.showMenu();
                } else {
                    this.activity.toolbar.showMenu();
                }
                this.activity.toolbar.setBackImageColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, this.activity));
                this.activity.toolbar.setMenuTextColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, this.activity));
                if (outerPage != OuterLoginPage.LoginLoadingPage) {
                    PassportToolbar passportToolbar2 = this.activity.toolbar;
                    int passport_menu_help2 = StringResourceIds.passport_menu_help;
                    // Unlike the other two flows, the help handler here is a
                    // PassportOnClickListener with action 1 and the chosen target page.
                    PassportOnClickListener passportOnClickListener = new PassportOnClickListener(1, this, targetPage);
                    passportToolbar2.menuView.setText(passport_menu_help2);
                    passportToolbar2.menuView.setOnClickListener(passportOnClickListener);
                    return;
                }
                return;
            default:
                AccountLoginPage accountPage = AccountLoginPage.fromLabel(event.label.toString());
                switch (accountPage.ordinal()) {
                    case 0:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_recommend_close_icon, new androidx.media3.ui.f(6, this.activity));
                        break;
                    case 1:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_close, new ToolbarAltClickListener(this, 0));
                        break;
                    case 2:
                    case 4:
                        // Account ordinals 2 and 4 share one handler with action 2 that receives
                        // the page.
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_close, new PassportOnClickListener(2, this, accountPage));
                        break;
                    case 3:
                        this.activity.toolbar.setNavigationButton(IntermediaDrawableIds.passport_actionbar_back, new ToolbarAltClickListener(this, 1));
                        break;
                }
                if (accountPage == AccountLoginPage.AccountPassword || accountPage == AccountLoginPage.DynamicAccount) {
                    this.activity.toolbar.showMenu();
                } else {
                    this.activity.toolbar.showMenu();
                }
                // Only the account flow sets a menu text size; the other flows leave whatever size
                // the toolbar already has.
                this.activity.toolbar.setMenuTextSize(17.5f);
                this.activity.toolbar.setBackImageColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, this.activity));
                this.activity.toolbar.setMenuTextColor(PassportUtils.getThemeColor(AttributeIds.passportToolbarColor, this.activity));
                if (accountPage != AccountLoginPage.LoginLoadingPage) {
                    PassportToolbar passportToolbar3 = this.activity.toolbar;
                    int passport_menu_help3 = StringResourceIds.passport_menu_help;
                    // Action 2 of ToolbarAltClickListener opens the help link in a browser through
                    // LoginUtils.
                    ToolbarAltClickListener toolbarAltClickListener = new ToolbarAltClickListener(this, 2);
                    passportToolbar3.menuView.setText(passport_menu_help3);
                    passportToolbar3.menuView.setOnClickListener(toolbarAltClickListener);
                    return;
                }
                return;
        }
    }
}
