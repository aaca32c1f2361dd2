package com.meituan.passport.login;

/**
 * The pages of the outer login (LoginNavigationListener's page type 1), each by its destination
 * label. The order matters: the toolbar picks its buttons by ordinal (loading page, one-key page,
 * SMS code check, SMS code page).
 */
public enum OuterLoginPage {
    /**
     * The code check comes before the code page here, the reverse of AccountLoginPage; the toolbar
     * relies on this order.
     */
    LoginLoadingPage("login_loading_page"),
    OuterChinaMobile("outer_china_mobile"),
    OuterDynamicVerify("outer_dynamic_verify"),
    OuterDynamicAccount("outer_dynamic_account");

    public final String pageName;

    OuterLoginPage(String pageName) {
        this.pageName = pageName;
    }

    /** The page whose destination carries this label; null for a label of no outer page. */
    public static OuterLoginPage fromLabel(String label) {
        for (OuterLoginPage page : values()) {
            if (page.pageName.equals(label)) {
                return page;
            }
        }
        return null;
    }
}
