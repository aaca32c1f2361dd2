package com.meituan.android.common.locate.provider

/**
 * The metrics start-up's deferred task (the start-up schedules kind 18 with the MetricsManager
 * 5 s after start). The first commit holds no work of that kind, so it runs none.
 */
class TaggedTask(val kind: Int, val target: Any?) : Runnable {
    /**
     * Nothing runs for any kind, and target is never read.
     */
    override fun run() {}
}
