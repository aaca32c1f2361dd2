package com.sankuai.android.jarvis;

/**
 * Default pool sizes, taken from the number of processors.
 */
public final class ThreadDefaults {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * With 8 processors, minSize is 4 and maxSize 17. With 1 processor, they are 2 and 3.
     */
    public static final int minSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    public static final int maxSize = CPU_COUNT * 2 + 1;

    private ThreadDefaults() {
    }
}
