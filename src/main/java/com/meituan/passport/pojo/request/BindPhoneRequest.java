package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;

import java.util.HashMap;

/**
 * Request parameters of binding a phone: the SMS action and request code that sending the code
 * answered, sent back with the code.
 */
public class BindPhoneRequest extends RequestParams {
    public int action;
    public ClickActionHolder clickAction;

    @Override
    public void addFieldMap(HashMap<String, String> fieldMap) {
        super.addFieldMap(fieldMap);
        com.bumptech.glide.load.data.a.v(action, "action", fieldMap);
        if (clickAction != null) {
            com.bumptech.glide.load.data.a.v(clickAction.resolvedValue(), "requestCode", fieldMap);
        }
    }
}
