package com.meituan.passport.login;

/**
 * The pages of the account-mode login (LoginNavigationListener's page types other than 0 and 1),
 * each by its destination label. The order matters: the toolbar picks its buttons by ordinal
 * (loading page, one-key page, SMS code page and its code check, password page).
 */
public enum AccountLoginPage {
    /**
     * The order differs from LoginPage's: here the one-key page is second and the password page
     * last, so ordinals do not carry over between the two enums.
     */
    LoginLoadingPage("login_loading_page"),
    ChinaMobile("china_mobile"),
    DynamicAccount("dynamic_account"),
    DynamicVerify("dynamic_verify"),
    AccountPassword("account_login");

    public final String pageName;

    AccountLoginPage(String pageName) {
        this.pageName = pageName;
    }

    /** The page whose destination carries this label; null for a label of no account page. */
    public static AccountLoginPage fromLabel(String label) {
        // Labels are compared case-sensitively; a null label matches no page and gives null.
        for (AccountLoginPage page : values()) {
            if (page.pageName.equals(label)) {
                return page;
            }
        }
        return null;
    }
}
