package com.meituan.android.yoda.util;

/** The two buttons of a verification page's explanation dialog. */
public interface OpenDetailPageUtil$DetailDialogCallback {
    /**
     * Runs on the main thread from a tap on the negative button.
     */
    void negativecallback();

    void positivecallback();
}
