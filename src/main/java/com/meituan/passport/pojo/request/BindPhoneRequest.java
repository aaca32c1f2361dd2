package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;

import java.util.HashMap;

/**
 * Request parameters of binding a phone: a code request whose SMS action and request code, that
 * sending the code answered, are sent back with the code (verifyCode). A resumed send carries how many codes
 * were sent and the last one's token; forceBind asks to bind a number another account holds.
 */
public class BindPhoneRequest extends CodeRequestParams {
    public int sendCount;
    public ClickActionHolder smsToken;
    public ClickActionHolder forceBind;
    public ClickActionHolder verifyCode;

    @Override
    public void release() {
        super.release();
        for (ClickActionHolder holder : new ClickActionHolder[]{smsToken, forceBind, verifyCode}) {
            if (holder != null) {
                holder.refreshValue();
            }
        }
    }

    @Override
    public void addFieldMap(HashMap<String, String> fieldMap) {
        super.addFieldMap(fieldMap);
        if (sendCount > 0) {
            com.bumptech.glide.load.data.a.v(sendCount, "sendCount", fieldMap);
        }
        if (smsToken != null) {
            com.bumptech.glide.load.data.a.v(smsToken.resolvedValue(), "smsToken", fieldMap);
        }
        if (forceBind != null) {
            com.bumptech.glide.load.data.a.v(forceBind.resolvedValue(), "forceBind", fieldMap);
        }
        if (verifyCode != null) {
            com.bumptech.glide.load.data.a.v(verifyCode.resolvedValue(), "verifyCode", fieldMap);
        }
    }
}
