/*
 * Plain data for the secondary check. The Gson annotation maps the JSON key username onto
 * userName, and every other field is bound by its own name.
 */
package com.meituan.passport.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * 2次校验数据相关
 */
public class SecondaryCheckData {

    public String avatar;

    @SerializedName("username")
    public String userName;

    public boolean systemUsername; // 是否是系统默认用户名

    public String realName;

    public String regTime;

    public String maskMobile;

    public String userTicket;
}
