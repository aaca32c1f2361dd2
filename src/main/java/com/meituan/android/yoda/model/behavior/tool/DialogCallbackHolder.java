package com.meituan.android.yoda.model.behavior.tool;

/**
 * A request made under a progress dialog: the host whose dialog is dismissed when the request
 * ends, and the callback the outcome then goes to.
 */
public final class DialogCallbackHolder {
    public Object dialogHost;
    public Object callback;

    /**
     * Both fields stay public and mutable, and nothing here checks them for null.
     */
    public DialogCallbackHolder(Object dialogHost, Object callback) {
        this.dialogHost = dialogHost;
        this.callback = callback;
    }
}
