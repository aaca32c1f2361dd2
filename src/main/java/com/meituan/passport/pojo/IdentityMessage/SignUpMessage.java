/*
 * Dialog message whose sign-up text is set once, through its only constructor.
 */
package com.meituan.passport.pojo.IdentityMessage;

public class SignUpMessage extends AbstractDialogMsg {

    public String signUpMessage;

    public SignUpMessage(String signUpMessage) {
        this.signUpMessage = signUpMessage;
    }
}
