package com.meituan.passport.bindphone;

import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * The bind-phone activity's pages, each a navigation destination: its label (pageName) and its
 * destination id (navigationKey).
 */
public enum BindPhonePageType {
    BindChinaMobile("bind_phone_china_mobile", ResourceIds.bind_phone_china_mobile),
    BindDynamic("bind_phone_dynamic", ResourceIds.bind_phone_dynamic),
    BindDynamicVerify("bind_phone_dynamic_verify", ResourceIds.bind_phone_dynamic_verify);

    public final String pageName;
    public final int navigationKey;

    BindPhonePageType(String pageName, int navigationKey) {
        this.pageName = pageName;
        this.navigationKey = navigationKey;
    }

    /** The page whose destination carries this label; null for a label of no bind-phone page. */
    public static BindPhonePageType fromName(String label) {
        // A linear scan over three pages. A null label matches none, because equals(null) is
        // false.
        for (BindPhonePageType type : values()) {
            if (type.pageName.equals(label)) {
                return type;
            }
        }
        return null;
    }

    /** The page a back-stack entry's label stands for (see fromName). */
    public static BindPhonePageType fromNavigationKey(String label) {
        // The label is matched on pageName, not on the navigationKey id.
        return fromName(label);
    }
}
