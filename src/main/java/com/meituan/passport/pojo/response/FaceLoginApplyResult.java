/*
 * Plain data holder with public action, ticket and requestCode strings and no validation or
 * behaviour.
 */
package com.meituan.passport.pojo.response;

public class FaceLoginApplyResult {
    public String action;
    public String ticket;
    public String requestCode;
}
