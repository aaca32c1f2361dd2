package compose.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web route's page loads its url in a WebView; a link the page opens goes to a custom tab. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @After
    fun tearDown() {
        // Koin is stopped so that the next test can start it again; starting it a second time
        // throws.
        stopKoin()
    }

    @Test
    fun pageLoadsItsUrlAndOpensLinksInACustomTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { composer, _ -> coil3.network.g.d("https://web.test/rules", {}, composer, 0) }
        // Idling the main looper runs the composition, so the WebView exists before the search
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val web = find(activity.window.decorView)!!
        assertEquals("https://web.test/rules", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        // Returning true means the WebView does not load the link itself and the intent goes out
        // instead.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request("https://web.test/next")))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://web.test/next"), intent.action to intent.data)
        // 0xFFFFFFFF.toInt() is -1, opaque white; the default of 0 would fail if no toolbar colour
        // were set.
        assertEquals(0xFFFFFFFF.toInt(), intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0))
    }

    /**
     * A main-frame GET with a gesture, as a tapped link would give.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Depth first in child order; the first WebView found is returned.
     */
    private fun find(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
