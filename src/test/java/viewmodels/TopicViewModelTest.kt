package viewmodels

import android.os.Looper
import backend.StandInServerTest
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.Workflow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a work from a topic opens its workflow; a topic without one shows why for two seconds,
 * then asks its page to refresh.
 */
@RunWith(RobolectricTestRunner::class)
class TopicViewModelTest : StandInServerTest() {
    @Test
    fun addAWorkFromATopic() {
        val portrait = server.addWorkflow("Portrait", 2)
        val events = mutableListOf<Any>()
        // t1 has the Portrait workflow. t2 below has none.
        val open = TopicViewModel("t1", portrait.toString(), koin.get(), koin.get())
        koin.get<CoroutineScope>().launch { open.addEvents.collect { events += it } }
        open.submit(true)
        assertEquals("Portrait", awaitMain { (events.firstOrNull() as Workflow?)?.name })
        // submittingFlow is back to false once the workflow has been sent.
        assertFalse(open.submittingFlow.value)

        val closed = TopicViewModel("t2", null, koin.get(), koin.get())
        koin.get<CoroutineScope>().launch { closed.removeEvents.collect { events += it } }
        closed.submit(true)
        assertEquals("本话题暂时无法添加新作品", closed.messageFlow.value)
        // A second message while one shows is dropped with its follow-up.
        closed.submit(true)
        // After two seconds the message clears and one refresh (Unit) follows the workflow in
        // events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(Unit, awaitMain { events.getOrNull(1) })
        assertNull(closed.messageFlow.value)
        // Three more seconds bring no follow-up from the dropped second submit, so events still
        // holds two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, events.size)
    }
}
