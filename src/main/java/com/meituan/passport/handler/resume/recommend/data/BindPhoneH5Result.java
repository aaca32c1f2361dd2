/*
 * Carries a phone-binding result: a bind type, the user and a refresh-state string, each null
 * until set.
 */
package com.meituan.passport.handler.resume.recommend.data;

import androidx.annotation.Keep;

import com.meituan.passport.pojo.User;

@Keep
public class BindPhoneH5Result {
    public String bindPhoneType;
    public User user;
    public String refreshUserState;

    /**
     * Quotes the two strings, prints the user through its own toString, and prints any null field
     * as null.
     */
    @Override
    public String toString() {
        return "BindPhoneH5Result{" +
                "bindPhoneType='" + bindPhoneType + '\'' +
                ", user=" + user +
                ", refreshUserState='" + refreshUserState + '\'' +
                '}';
    }
}
