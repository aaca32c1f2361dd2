package com.meituan.passport.pojo.request;

/**
 * Request parameters of binding a phone: a code request whose SMS action and request code, that
 * sending the code answered, are sent back with the code.
 */
public class BindPhoneRequest extends CodeRequestParams {
}
