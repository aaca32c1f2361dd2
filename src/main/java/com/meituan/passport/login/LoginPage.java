package com.meituan.passport.login;

import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * The login activity's pages, each a navigation destination: its label (pageName) and its
 * destination id. The order matters: the toolbar and the click reports go by ordinal.
 */
public enum LoginPage {
    /**
     * Ordinal 1 here is the password page, whereas in AccountLoginPage it is ChinaMobile; moving a
     * constant changes what the toolbar and the click reports pick.
     */
    LoginLoadingPage("login_loading_page", ResourceIds.login_loading_page),
    AccountPassword("account_login", ResourceIds.account_login),
    DynamicAccount("dynamic_account", ResourceIds.dynamic_account),
    DynamicVerify("dynamic_verify", ResourceIds.dynamic_verify),
    ChinaMobile("china_mobile", ResourceIds.china_mobile),
    RecommendLogin("recommend_login", ResourceIds.recommend_login);

    public final String pageName;
    public final int pageId;
    public final int navigationId;

    /**
     * pageId and navigationId are always the same destination id.
     */
    LoginPage(String pageName, int id) {
        this.pageName = pageName;
        this.pageId = id;
        this.navigationId = id;
    }

    /** The page whose destination carries this label; null for a label of no login page. */
    public static LoginPage fromLabel(String label) {
        // Labels are compared case-sensitively; a null or unknown label gives null.
        for (LoginPage page : values()) {
            if (page.pageName.equals(label)) {
                return page;
            }
        }
        return null;
    }
}
