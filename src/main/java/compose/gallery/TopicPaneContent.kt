/*
 * Three-argument content lambda with two modes. Any mode other than 0 passes the scaffold scope
 * from the first argument to m.a, together with content built from a new TopicPaneContent in mode
 * 0, and that inner instance is what draws. Mode 0 reads selectedDetailTopic. When a topic is set,
 * it builds a remembered close action and a remembered message callback and calls b.e with the
 * topic's media source, the source for its tabIndex, and these callbacks. When none is set, it
 * shows EmptyGalleryHint.
 */
package compose.gallery

import androidx.compose.material3.r2
import repositories.GalleryWork as TopicDetail
import repositories.toMediaSource

/**
 * Detail pane content: mode 0 draws the selected topic inside the animated pane,
 * any other mode wraps mode 0 into the list/detail scaffold's detail pane.
 */
class TopicPaneContent(
    val selectedDetailTopic: androidx.compose.runtime.Z<*>,
    val onTopicClick: Function1<Any?, Any?>,
    val viewModel: io.ktor.http.cio.a,
    val snackbarHostState: r2,
    val mode: Int,
) : kotlin.jvm.functions.o {
    override fun g(first: Any?, second: Any?, third: Any?): Any? {
        val unit = Unit
        when (mode) {
            0 -> {
                val composer = second as androidx.compose.runtime.p
                val paneStyle = gradientBrush
                val detailTopic = selectedDetailTopic.getValue() as TopicDetail?
                composer.T(127983838)
                // shown stays null only when no topic is selected. That null is what triggers the
                // empty hint after the outer p(false).
                val shown: Unit?
                if (detailTopic == null) {
                    shown = null
                } else {
                    composer.R(937057113, detailTopic.id)
                    val topicState = detailTopic.toMediaSource()
                    val source = com.sankuai.meituan.kernel.net.tunnel.c.t(detailTopic.tabIndex)
                    composer.T(937064421)
                    val topicChanged = composer.f(selectedDetailTopic)
                    var rememberedClose = composer.I()
                    val empty = androidx.compose.runtime.l.a
                    if (topicChanged || rememberedClose === empty) {
                        rememberedClose = compose.StateSetterAction(23, selectedDetailTopic)
                        composer.d0(rememberedClose)
                    }
                    val onClose = rememberedClose as Function0<Any?>
                    composer.p(false)
                    composer.T(937071714)
                    // viewModel and snackbarHostState are both checked through the
                    // non-short-circuit or, so a change in either rebuilds the CoroutineLauncher.
                    val callbackChanged = composer.h(viewModel) or composer.f(snackbarHostState)
                    var rememberedMessage = composer.I()
                    if (callbackChanged || rememberedMessage === empty) {
                        rememberedMessage = unnamed.CoroutineLauncher(viewModel, snackbarHostState, 3)
                        composer.d0(rememberedMessage)
                    }
                    val onMessage = rememberedMessage as Function1<*, *>
                    composer.p(false)
                    com.sankuai.meituan.kernel.net.tunnel.b.e(null, false, topicState, source, null, false, false, null, null,
                        null, null, onClose, onTopicClick, onMessage, null, null, null, composer, 0, 116723)
                    composer.p(false)
                    shown = unit
                }
                composer.p(false)
                if (shown == null) {
                    EmptyGalleryHint()
                }
                return unit
            }
            else -> {
                val scaffoldScope = first as androidx.compose.material3.adaptive.layout.F
                val composer = second as androidx.compose.runtime.p
                val changed = (third as Number).toInt()
                // The changed mask keeps only bits 1 to 3 (and 0xe) and adds 0x180. For example,
                // changed 7 gives 6, then 6 or 384 = 390.
                androidx.compose.material3.adaptive.layout.m.a(scaffoldScope, null,
                    androidx.compose.runtime.internal.f.b(-930406815,
                        TopicPaneContent(selectedDetailTopic, onTopicClick, viewModel, snackbarHostState, 0), composer),
                    composer, (changed and 0xe) or 0x180)
                return unit
            }
        }
    }
}
