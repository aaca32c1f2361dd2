/*
 * Holds two unrelated actions in one Function1, chosen by mode, and both read the colour as a
 * packed Compose Color value stored in a Long. In any nonzero mode the argument is a Context and
 * the result is a full-size WebView, set up with JavaScript, DOM storage, zoom, a fixed user
 * agent, a client built from the receiver, and the background colour. In mode 0 the argument is a
 * URL string. That URL opens in a custom tab launched from the receiver, which must be a Context,
 * and the call returns Unit.
 */
package compose.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class WebPageLambda(
    private val receiver: Any,
    private val color: Long,
    private val mode: Int,
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any): Any {
        if (mode != 0) {
            val ctx = context as Context
            return WebView(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.userAgentString =
                    "Mozilla/5.0 (Linux; Android 11; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36"
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                webViewClient = com.meituan.android.yoda.fragment.LinkWebViewClient(2, receiver as Function1<Any?, Any?>)
                // The Long is reinterpreted as a ULong to rebuild the Compose Color, then
                // converted to an ARGB int for the View API.
                setBackgroundColor(Color(color.toULong()).toArgb())
            }
        }
        // Opens the URL in a custom tab tinted with the given colour.
        val url = context as String
        val builder = com.meituan.crashreporter.f(1)
        (builder.b_3 as Intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        // ORing with 0xFF000000 forces full opacity, so for example 0x80336699 becomes 0xFF336699.
        val toolbarColor = Color(color.toULong()).toArgb() or 0xFF000000.toInt()

        // The toolbar colour Bundle must be assigned before d() builds the tab intent, or the
        // colour is not carried.
        builder.e_3 = Bundle().apply {
            putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        }
        val tabIntent = builder.d()
        val uri = Uri.parse(url)
        val intent = tabIntent.b_3 as Intent
        intent.data = uri
        // The options Bundle may be null, and startActivity accepts that.
        val options = tabIntent.c_3 as Bundle?
        (receiver as Context).startActivity(intent, options)
        return Unit
    }
}
