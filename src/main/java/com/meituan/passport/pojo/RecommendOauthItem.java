/*
 * Fixed set of two third-party login options. Each holds a type key, a display name, a button
 * label and a drawable id. from() maps a type key back to its constant.
 */
package com.meituan.passport.pojo;

import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;

public enum RecommendOauthItem {
    WEIXIN("weixin", "微信", "微信登录", IntermediaDrawableIds.passport_recommend_weixin_ic),
    QQ("tencent", "QQ", "QQ 登录", IntermediaDrawableIds.passport_recommend_tencent_ic);

    public String type;
    public String name;
    public String desc;
    public int imageRes;

    RecommendOauthItem(String type, String name, String desc, int imageRes) {
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.imageRes = imageRes;
    }

    /**
     * An unknown key returns null, so callers must check the result. A null key throws
     * NullPointerException, because switch on a String dereferences it.
     */
    public static RecommendOauthItem from(String type) {
        switch (type) {
            case "tencent":
                return QQ;
            case "weixin":
                return WEIXIN;
            default:
                return null;
        }
    }

    /**
     * Shows only type and name; desc and imageRes are left out.
     */
    @Override
    public String toString() {
        return "OAuthItem{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
