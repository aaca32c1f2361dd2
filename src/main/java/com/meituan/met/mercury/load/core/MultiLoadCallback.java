package com.meituan.met.mercury.load.core;

import java.util.List;

/** What a load of several resources reports back: the resources, or why it failed. */
public interface MultiLoadCallback {
    /**
     * A raw List, so the element type is not checked.
     */
    void onSuccess(List resources);

    void onFail(Exception exception);
}
