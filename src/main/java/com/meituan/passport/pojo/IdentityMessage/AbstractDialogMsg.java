package com.meituan.passport.pojo.IdentityMessage;

/**
 * Base of the messages an identity check shows in a dialog (parsed from an error's data by Gson).
 */
public abstract class AbstractDialogMsg {
}
