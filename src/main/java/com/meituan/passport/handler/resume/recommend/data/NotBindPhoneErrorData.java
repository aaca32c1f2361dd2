/*
 * Plain @Keep holder of the fields returned with a not-bound-phone error, including status,
 * ticket, verification flag and binding strings.
 */
package com.meituan.passport.handler.resume.recommend.data;

import androidx.annotation.Keep;

@Keep
public class NotBindPhoneErrorData {

    public int userstatus;

    public String requestCode;

    public String ticket;

    public boolean needVerify;

    //绑定手机号相关
    public String bindMobileLoginTicket;

    //绑定手机号相关
    public String eventName;
}
