// Stand-in under the short name the lowered code uses (O) for Jetpack Navigation's navOptions
// builder function: A runs the caller's block on a builder and gives the options it set.
// o is Ktor's request contentType under the same short name; N is the wall clock in ms; I and J
// keep and give the verification SDK's data per request code.
// b_3 caches the app's version name (metricx AppInfo); B names the app (its package) for request logs.
// e is the push client's last registration step (syncing its assembled push tokens), which has
// nothing to sync without the vendor services.
// j is Kotlin's string plus (network report and view helper messages).
// q is the pike retry back-off: the n-th Fibonacci number of seconds (1, 1, 2, 3, 5, ...).
// b is a labelled action shown while visible (compose.gallery.ComposableContent's last kind; unnamed.PlainScreens.part).
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

import io.ktor.http.contentType

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

object O {
    private val verifyData = java.util.concurrent.ConcurrentHashMap<String, com.meituan.android.yoda.data.VerifyData>()

    /** The verification SDK's data of a request code (I keeps it, J gives it, or null). */
    @JvmStatic fun I(requestCode: String, data: com.meituan.android.yoda.data.VerifyData) {
        verifyData[requestCode] = data
    }

    @JvmStatic fun J(requestCode: String?): com.meituan.android.yoda.data.VerifyData? =
        if (requestCode == null) null else verifyData[requestCode]

    /** Ktor's contentType under this short name: sets the request's Content-Type. */
    @JvmStatic fun o(builder: io.ktor.client.request.HttpRequestBuilder, type: io.ktor.http.ContentType) = builder.contentType(type)

    @JvmStatic fun N(): Long = System.currentTimeMillis()

    /** Kotlin's string plus under this short name: prefix then value's text ("null" for null). */
    @JvmStatic fun j(prefix: String?, value: Any?): String = prefix + value

    @JvmStatic fun q(n: Int): Int {
        var previous = 0
        var current = 1
        repeat(n - 1) { val next = previous + current; previous = current; current = next }
        return current
    }

    @JvmField var b_3: String? = null

    @JvmStatic fun e(context: android.content.Context) {}

    @JvmStatic fun B(context: android.content.Context?): String? = context?.packageName

    @JvmStatic fun A(optionsBuilder: Function1<*, *>): NavOptions {
        val builder = NavOptionsBuilder()
        @Suppress("UNCHECKED_CAST")
        (optionsBuilder as Function1<NavOptionsBuilder, Any?>).invoke(builder)
        return builder.build()
    }

    @JvmStatic fun b(onClick: Function0<*>, visible: Boolean, label: String?, modifier: androidx.compose.ui.n?, composer: androidx.compose.runtime.p, changed: Int) {
        if (visible) unnamed.PlainScreens.part("O.b", listOf(label), "onClick" to onClick)
    }
}
