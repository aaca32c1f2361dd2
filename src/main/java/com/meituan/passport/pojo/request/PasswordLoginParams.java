/*
 * Request parameters for password login, identifying the account by either a login ticket or a
 * mobile number. Each value sits in a ClickActionHolder and is read through resolvedValue().
 * release() calls refreshValue() on each holder that is set.
 */
package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.utils.LoginDynamicConfigUtil;

import java.util.HashMap;

public final class PasswordLoginParams extends RequestParams {
    public ClickActionHolder mobileValue;

    public ClickActionHolder passwordValue;

    public ClickActionHolder ticketValue;

    /**
     * A password is required, plus at least one of ticket or mobile. addFieldMap relies on this.
     */
    @Override
    public final boolean isValid() {
        if (passwordValue == null) {
            return false;
        }
        return ticketValue != null || mobileValue != null;
    }

    @Override
    public final void addFieldMap(HashMap<String, String> fieldMap) {
        super.addFieldMap(fieldMap);
        // The ticket takes priority over the mobile. With no ticket, mobileValue is dereferenced
        // without a check, so calling this while isValid() is false with both null throws
        // NullPointerException.
        if (ticketValue == null) {
            com.bumptech.glide.load.data.a.v(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.w(mobileValue.<Mobile>resolvedValue().number), "encryptUser", fieldMap);
            com.bumptech.glide.load.data.a.v(mobileValue.<Mobile>resolvedValue().countryCode, "countryCode", fieldMap);
        } else {
            com.bumptech.glide.load.data.a.v(ticketValue.resolvedValue(), "login_auth_ticket", fieldMap);
        }
        // The password always goes through encrypt. It uses the extra parameter configured for the
        // "pwd_login" key.
        com.bumptech.glide.load.data.a.v(encrypt(passwordValue.resolvedValue()), "pwd", fieldMap);
        com.bumptech.glide.load.data.a.v(LoginDynamicConfigUtil.getInstance().getExtraParam("pwd_login"), "extra_param", fieldMap);
    }

    // 加密失败时返回 null，空密码返回空串
    private static String encrypt(String pwd) {
        // null or empty input returns "" without calling the encryptor. Non-empty input starts at
        // null, so any exception leaves null.
        String result = "";
        if (pwd != null && pwd.length() > 0) {
            result = null;
            try {
                result = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.n(pwd,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCRD8YahHualjGxPMzeIWnAqVGMIrWrrkr5L7gw+5XT55iIuYXZYLaUFMTOD9iSyfKlL9mvD3ReUX6Lieph3ajJAPPGEuSHwoj5PN1UiQXK3wzAPKcpwrrA2V4Agu1/RZsyIuzboXgcPexyUYxYUTJH48DeYBGJe2GrYtsmzuIu6QIDAQAB");
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Each holder is checked for null because isValid allows ticket or mobile to be absent.
     */
    @Override
    public final void release() {
        if (mobileValue != null) {
            mobileValue.refreshValue();
        }
        if (passwordValue != null) {
            passwordValue.refreshValue();
        }
        if (ticketValue != null) {
            ticketValue.refreshValue();
        }
    }
}
