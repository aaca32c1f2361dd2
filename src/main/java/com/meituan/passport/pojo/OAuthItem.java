package com.meituan.passport.pojo;

/**
 * The ways of signing in that a login page offers besides its own, by the type name the dynamic
 * login config (compass) and the pages use.
 */
public enum OAuthItem {
    /**
     * type is the name the config and pages match on; name is the label.
     */
    PASSWORD_FREE("password_free", "本机号码一键登录"),
    VERIFICATION_PASSWORD("verification_password", "验证码/密码登录"),
    WEIXIN("weixin", "微信"),
    QQ("tencent", "QQ");

    public final String type;
    public final String name;

    OAuthItem(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /** The item of the given type name, or null for an unknown one. */
    public static OAuthItem from(String type) {
        for (OAuthItem item : values()) {
            if (item.type.equals(type)) {
                return item;
            }
        }
        return null;
    }
}
