package com.meituan.passport.bindphone;

/**
 * What a login does when the server asks for a phone number to be bound (the bind-phone pages'
 * click handler); a login service carries it on to its follow-up task.
 */
public final class BindPhoneClickHandler {
}
