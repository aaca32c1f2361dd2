package compose.gallery.publish

import androidx.compose.material3.r2
import io.ktor.http.cio.a
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import viewmodels.AddGalleryFailEvent
import viewmodels.AddGallerySuccessEvent

/** The publish events: a work published under one topic shows the message and opens the topic; a failure shows its message. */
class PublishEventTest {
    @Test
    fun publishedUnderOneTopicOpensItAndAFailureShowsItsMessage() = runBlocking {
        val scope = a.of(Dispatchers.Default + SupervisorJob())
        val host = r2()
        val failHost = r2()
        val opened = CompletableDeferred<String>()
        var started = false
        // A topic completes the deferred with its id, and a tab completes it with "tab …", so
        // opening a tab instead would fail the check below.
        val collector = PublishEventCollector({ started = true }, scope, { tab: Any? -> opened.complete("tab $tab") }, host,
            { id: Any?, _: Any? -> opened.complete(id as String) }, failHost)
        // A success with the single topic "t1" has to open that topic.
        collector.emit(AddGallerySuccessEvent("发布至话题", "t1", true))
        assertEquals("t1", withTimeout(5000) { opened.await() })
        assertTrue(started)
        assertEquals("发布至话题", host.b)
        collector.emit(AddGalleryFailEvent("加入画廊失败"))
        // Polls for the failure message, bounded at five seconds.
        withTimeout(5000) { while (failHost.b == null) delay(10) }
        assertEquals("加入画廊失败", failHost.b)
        // The collector's scope is separate from runBlocking, so it is cancelled here.
        scope.cancel()
    }
}
