package com.sankuai.meituan.android.ui.widget;

import java.lang.ref.WeakReference;

/** The snackbar manager's entry for a snackbar showing or next: its callback, held weakly, and duration. */
public final class SnackbarRecord {
    /**
     * A record alone never keeps the callback or its snackbar reachable.
     */
    public WeakReference<SnackbarCallback> callback;
    public int duration;
}
