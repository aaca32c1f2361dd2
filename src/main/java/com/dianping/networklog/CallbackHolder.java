package com.dianping.networklog;

/**
 * The uploader's shared object keeper.
 */
public final class CallbackHolder {

    /**
     * The one keeper every uploader shares. Its map is static, so all instances share one store
     * anyway.
     */
    public static final SetObjectCallback setCallback = new SetObjectCallback();

    private CallbackHolder() {
    }
}
