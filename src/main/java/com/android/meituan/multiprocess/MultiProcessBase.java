package com.android.meituan.multiprocess;

/**
 * A process the monitors run in, known by its id.
 */
public abstract class MultiProcessBase {

    /**
     * Fixed at construction. Subclasses pass their process id up through the constructor.
     */
    public final int id;

    protected MultiProcessBase(int id) {
        this.id = id;
    }
}
