// Stand-in under the short name the lowered code uses (P) for Jetpack Navigation's
// NavigatorProvider name lookup: t gives the name a navigator class is registered under.
// y: whether a status is a success (2xx), as Ktor's isSuccess.
// H stands in for the monitoring SDK's failure report (module, tag, description, details): it logs it.
// a is the app's own About page (compose.SettingsPages).
// c is Compose's HorizontalPager with the composer: the current page's content (the gallery pager, compose.ScreenContent kind 1).
// e is a topic's text slot (TextSlotLambda kind 0; unnamed.PlainScreens.part): its title, the click hands on the topic.
// r and B: the SDKs' debug log.
// d builds a RoundRect (geometry.RoundRect).
// k and m are Kotlin's coerceIn(value, min, max) for Float and Long.
// b(capacity, mask, onUndeliveredElement): kotlinx-coroutines' Channel(capacity), a rendezvous channel for 0.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

// z: whether a verification type is itself the web page step (9999), which a listed code does not open again.
object P {
    @JvmStatic fun z(type: Int): Boolean = type == 9999

    @JvmStatic fun k(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic fun l(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic fun m(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic fun t(navigatorClass: Class<*>): String =
        if (navigatorClass == androidx.navigation.compose.i::class.java) androidx.navigation.compose.i.NAME
        else navigatorClass.name

    @JvmStatic fun H(module: String, tag: String, description: String, details: Map<*, *>?) {
        android.util.Log.w("Skyeye", "$module/$tag: $description $details")
    }

    /** Logs the parts, joined, under tag (the SDKs' debug log). */
    @JvmStatic fun r(tag: String?, vararg parts: Any?) {
        android.util.Log.i(tag, parts.joinToString(""))
    }

    /** kotlinx-coroutines' Channel(capacity) (Channel${'$'}default with the default-argument mask). */
    @JvmStatic fun <E> b(capacity: Int, mask: Int, onUndeliveredElement: ((E) -> Unit)?): kotlinx.coroutines.channels.Channel<E> =
        kotlinx.coroutines.channels.Channel(capacity, onUndeliveredElement = onUndeliveredElement)

    /** Logs message and error under tag (the SDKs' error log). */
    @JvmStatic fun C(tag: String?, message: String?, error: Throwable?) {
        android.util.Log.w(tag, message, error)
    }

    /** Logs message under tag (the SDKs' debug log). */
    @JvmStatic fun B(tag: String?, message: String?) {
        android.util.Log.i(tag, message ?: "null")
    }

    /** RoundRect(left, top, right, bottom, cornerRadius), the radius packed as two floats. */
    @JvmStatic fun d(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): androidx.compose.ui.geometry.RoundRect =
        androidx.compose.ui.geometry.RoundRect(left, top, right, bottom, Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits(cornerRadius.toInt()))

    /** Whether a response status is a success (Ktor's isSuccess). */
    @JvmStatic fun y(status: io.ktor.http.HttpStatusCode): Boolean = status.value in 200..299

    /** HorizontalPager(state, modifier, padding, size, beyond, spacing, alignment, fling, userScroll, key, connection, content): the current page. */
    @JvmStatic fun c(
        state: androidx.compose.foundation.pager.d, modifier: Any?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, key: Any?, connection: Any?,
        pageContent: androidx.compose.runtime.internal.a, composer: androidx.compose.runtime.p, changed: Int, defaults: Int,
    ) {
        // Only one page is composed and the other arguments are ignored, unlike Compose's
        // HorizontalPager, which scrolls and lays out neighbouring pages.
        pageContent.k(object : androidx.compose.foundation.pager.PagerScope {}, state.i(), composer, 0)
    }

    /** The app's own About page under the name its caller writes (compose.SettingsPages). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Any?, onBack: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        compose.aboutPage(onBack as () -> Unit, composer)
    /** A topic's text slot (TextSlotLambda kind 0): its title; the click hands the topic to the action. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(topic: repositories.TopicDetailDTO, modifier: Any?, action: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("topicText", listOf(topic.title), "onClick" to { (action as Function1<Any?, Any?>).invoke(topic) })
}
