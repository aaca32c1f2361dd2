package com.meituan.passport.dialogs;

/** A privacy-agreement dialog's owner: callback is told when the user confirms the agreement. */
public class PrivacyDialogHolder {
    public DialogCallback callback;
}
