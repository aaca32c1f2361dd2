package com.meituan.passport.bindphone;

/**
 * What a login does when the server asks for a phone number to be bound (the bind-phone pages'
 * click handler); a login service carries it on to its follow-up task. The bind-phone page owns
 * two, told apart by their index.
 */
public final class BindPhoneClickHandler {
    public final Object owner;
    public final int index;

    public BindPhoneClickHandler(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
