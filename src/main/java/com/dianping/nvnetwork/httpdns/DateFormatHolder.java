package com.dianping.nvnetwork.httpdns;

import java.text.DateFormat;

/** A date format kept for one use, named by kind (8: the passport's file-name timestamps). */
public final class DateFormatHolder {
    public final int kind;
    /**
     * Not final: set after construction, and null until then.
     */
    public DateFormat dateFormat;

    public DateFormatHolder(int kind) {
        this.kind = kind;
    }
}
