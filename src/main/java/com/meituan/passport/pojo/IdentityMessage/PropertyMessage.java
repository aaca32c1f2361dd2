/*
 * Dialog message carrying one property message string beyond AbstractDialogMsg.
 */
package com.meituan.passport.pojo.IdentityMessage;

public class PropertyMessage extends AbstractDialogMsg {

    public String propertyMessage;

}
