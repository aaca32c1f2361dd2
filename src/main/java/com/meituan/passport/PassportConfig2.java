package com.meituan.passport;

/** The login screens' settings, one for the process. */
public class PassportConfig2 {
    /**
     * Volatile so the double-checked lazy creation below publishes a fully built instance.
     */
    private static volatile PassportConfig2 instance;

    /** The accounts the recommend login page offers (a BoundedJsonList of RecommendBean), or null. */
    public Object recommendBeans;

    public static PassportConfig2 getInstance() {
        if (instance == null) {
            synchronized (PassportConfig2.class) {
                // Checked again under the lock, so two racing first calls still make one instance.
                if (instance == null) {
                    instance = new PassportConfig2();
                }
            }
        }
        return instance;
    }

    /** The number of a login page's type name: account 1, dynamic 2, china_mobile 3, recommend 6; else -999. */
    public int getSourceType(String sourcePage) {
        // Switching on a null string throws NullPointerException, so null is answered first.
        if (sourcePage == null) {
            return -999;
        }
        switch (sourcePage) {
            case "account":
                return 1;
            case "dynamic":
                return 2;
            case "china_mobile":
                return 3;
            case "recommend":
                return 6;
            default:
                return -999;
        }
    }

    /** The code a user logged in from that type of page is stored with: the type's number. */
    public int getRequestCode(String loginType) {
        return getSourceType(loginType);
    }

    /** The third-party login a recommend login type stands for: 600 WeChat, 700 QQ. */
    public String getOauthConfig(int loginType) {
        // Any value other than 600 or 700 gives null.
        return loginType == 600 ? "weixin" : loginType == 700 ? "tencent" : null;
    }

    /** Drops the accounts kept for the recommend page, so the next page reads them anew. */
    public synchronized void refresh() {
        // Only clears the field; the next page that needs the accounts has to set them again.
        recommendBeans = null;
    }
}
