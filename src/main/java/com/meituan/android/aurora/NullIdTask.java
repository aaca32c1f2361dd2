package com.meituan.android.aurora;

public abstract class NullIdTask extends Task {
    /**
     * Passes a null name to Task.
     */
    protected NullIdTask() {
        super(null);
    }
}
