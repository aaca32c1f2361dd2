package com.meituan.android.aurora

import android.os.Looper
import com.meituan.android.common.locate.reporter.TaskListHolder
import com.meituan.android.common.locate.task.LocateAuroraTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start-up registers the locate SDK's home-idle task for stage 4; it runs once the main thread idles. */
@RunWith(RobolectricTestRunner::class)
class StageTaskTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun homeIdleTaskRunsWhenMainThreadIdles() {
        // The cast ties the test to the statistics holder's type. Stages are keyed by their int
        // number.
        val registry = AuroraStatistics.statistics.a as TaskListHolder
        @Suppress("UNCHECKED_CAST")
        val stage = (registry.taskLists as Map<Int, List<Task>>)[4]!!
        // last picks the final LocateAuroraTask in stage 4 if more than one is registered.
        val task = stage.last { it is LocateAuroraTask }
        assertEquals("home_idle", task.trigger)
        shadowOf(Looper.getMainLooper()).idle()
        // After one idle the test expects state 3 and the task gone from the stage list, so a
        // second idle cannot run it again.
        assertEquals(3, task.state)
        assertFalse(stage.contains(task))
    }
}
