package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.Mobile;

import java.util.HashMap;

/**
 * Request parameters of a login by mobile number; valid once the mobile input is set.
 */
public class MobileParams extends RequestParams {
    public ClickActionHolder mobileValue;

    public MobileParams() {
    }

    /**
     * The int is ignored; this builds the same object as the no-argument constructor.
     */
    public MobileParams(int unused) {
    }

    @Override
    public boolean isValid() {
        // Only the presence of the holder counts, not whether it yet holds a number.
        return mobileValue != null;
    }

    @Override
    public void release() {
        if (mobileValue != null) {
            mobileValue.refreshValue();
        }
    }

    @Override
    public void addFieldMap(HashMap<String, String> fieldMap) {
        super.addFieldMap(fieldMap);
        if (mobileValue != null) {
            // The holder must resolve to a Mobile. The number and calling code go as two fields.
            Mobile mobile = (Mobile) mobileValue.resolvedValue();
            com.bumptech.glide.load.data.a.v(mobile.number, "mobile", fieldMap);
            com.bumptech.glide.load.data.a.v(mobile.countryCode, "countryCode", fieldMap);
        }
    }
}
