/*
 * Holds a masked mobile number and its country code, and @Keep keeps the class through code
 * shrinking.
 */
package com.meituan.passport.handler.resume.recommend.data;

import androidx.annotation.Keep;

@Keep
public class BindNewPhoneData {
    public String maskMobile;
    public String countryCode;
}
