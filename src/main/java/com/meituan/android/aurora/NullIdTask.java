package com.meituan.android.aurora;

public abstract class NullIdTask extends Task2 {
    /**
     * Passes a null name to Task2.
     */
    protected NullIdTask() {
        super(null);
    }
}
