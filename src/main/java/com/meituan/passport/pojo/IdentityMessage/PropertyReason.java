/*
 * Dialog message carrying one property reason string beyond AbstractDialogMsg.
 */
package com.meituan.passport.pojo.IdentityMessage;

public class PropertyReason extends AbstractDialogMsg {
    public String propertyReason;
}
