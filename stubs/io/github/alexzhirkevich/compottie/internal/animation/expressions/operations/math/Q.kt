// The app's own composables that its code calls under the short name math.Q; a is the history
// page (unnamed.PlainScreens.history), h the topic page (compose.topic.TopicPage), c a topic's header
// (TopicHeader; PlainScreens.part); f a topic's item (TopicItem) and g the topic's body (SliderContentLambda,
// TopicListContent), both PlainScreens.part; z is Koin's
// onOptions (a definition's options, such as the interfaces it is bound to), handed on to koin-core;
// u is the last lines of a process's log (crash tombstones), read with the system's logcat.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

import org.koin.core.module.dsl.onOptions

/** Also the base class that the passport skyeye modules and pike operations extend, built with a kind. */
open class Q(@JvmField val kind: Int) {
    /** A pike operation hears a failure code (the login's retry, RetryDelayOperation); by default nothing follows. */
    open fun p(code: Int) {}

    companion object {
    /** The topic page (ComposeRouteLambda case 0): compose.topic.TopicPage. */
    @JvmStatic fun h(
        topicId: String, onBack: Function0<*>, repository: Any?, sharedScope: Any?, animatedScope: Any?, onOpenWork: Function1<*, *>,
        onShowMessage: Function0<*>, onHome: Function0<*>, onOpenUrl: Function1<*, *>, modifier: Any?, state: Any?,
        composer: androidx.compose.runtime.p, changed: Int,
    ) = compose.topic.TopicPage(topicId, onBack, repository as repositories.TopicRepository,
        sharedScope as androidx.compose.animation.w0, animatedScope as androidx.compose.animation.o, onOpenWork)

    /** A topic's header (TopicHeader, ComposableActionLambda case 14): its title and description; its action is handed the topic. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(modifier: Any?, topic: repositories.TopicDetailDTO, content: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("topicHeader", listOf(topic.title, topic.description), "content" to { (content as Function1<Any?, Any?>).invoke(topic) })

    @JvmStatic fun a(modifier: Any?, repository: Any?, onBack: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.history(onBack)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun z(definition: org.koin.core.definition.KoinDefinition<*>, options: Function1<*, *>) =
        (definition as org.koin.core.definition.KoinDefinition<Any?>).onOptions(options as org.koin.core.definition.BeanDefinition<Any?>.() -> Unit)

    /** Size(width, height) packed in one Long, width in the high and height in the low 32 bits. */
    @JvmStatic fun e(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The last [lines] log lines of process [pid], or the reason they could not be read. */
    @JvmStatic fun u(pid: Int, lines: Int): String = try {
        val process = ProcessBuilder("logcat", "-d", "-t", lines.toString(), "--pid", pid.toString()).redirectErrorStream(true).start()
        process.inputStream.bufferedReader().use { it.readText() }
    } catch (e: java.io.IOException) {
        e.toString()
    }

    /** f as Kotlin code that is not lowered calls it (TopicScreen), without the composer. */
    @JvmStatic fun f(topic: repositories.TopicDetailDTO, padding: Float) = f(topic, padding, androidx.compose.runtime.currentComposer(), 0)

    /** A topic's item (TopicItem): its title and description. */
    @JvmStatic fun f(topic: repositories.TopicDetailDTO, padding: Float, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("topicItem", listOf(topic.title, topic.description))

    /** The topic's body (TopicListContent): its title and description, or loading, with refresh, retry and click. */
    @JvmStatic fun g(
        topPadding: Float, bottomPadding: Float, height: Float, topic: repositories.TopicDetailDTO?, loading: Boolean,
        onRefresh: Function0<*>, onRetry: Function0<*>, onClick: Function0<*>, composer: androidx.compose.runtime.p, changed: Int,
    ) = unnamed.PlainScreens.part("topicBody", if (loading) listOf("loading") else listOf(topic?.title, topic?.description),
        "onRefresh" to onRefresh, "onRetry" to onRetry, "onClick" to onClick)
}
}
