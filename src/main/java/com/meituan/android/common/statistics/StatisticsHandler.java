package com.meituan.android.common.statistics;

/** Runs analytics work in order on the analytics thread (Statistics.sender). */
public final class StatisticsHandler {
    private static final StatisticsHandler INSTANCE = new StatisticsHandler();

    private StatisticsHandler() {
    }

    public static StatisticsHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The task runs on Statistics.sender rather than on the caller's thread.
     */
    public void commit(Runnable task) {
        Statistics.sender.execute(task);
    }
}
