package com.meituan.android.yoda.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.meituan.android.yoda.fragment.YodaKNBDialogFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.YodaServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A page's verification link opens the verification page, which asks the verification server
 * for the request code's ways and opens the SMS-code step's web page; the code the user was sent
 * passes the server's check (a wrong one is refused) and the response code is broadcast back.
 */
@RunWith(RobolectricTestRunner::class)
class YodaRouterTest {
    private val server = YodaServer()

    @After
    fun stopApp() {
        stopKoin()
        server.close()
    }

    @Test
    fun verificationStepIsOpenedAndTheCheckedCodeBroadcast() {
        System.setProperty("yoda.server", server.url())
        val link = Intent().setData(Uri.parse("imeituan://www.meituan.com/yoda?requestCode=rc1&action=verify"))
        val router = Robolectric.buildActivity(YodaRouterTransparentActivity::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        val page = Robolectric.buildActivity(YodaConfirmActivity::class.java, opened).setup().get()
        var step: YodaKNBDialogFragment? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            step = page.supportFragmentManager.E("YodaKNBDialogFragment") as YodaKNBDialogFragment?
            if (step != null) break
            Thread.sleep(50)
        }
        assertEquals("rc1", step!!.requestCode)
        assertEquals(9999, page.navigator.actionType)

        // Robolectric's WebView runs no script: the test does what the step's page does, posting
        // the code to the server and publishing the server's answer through the web container.
        assertEquals(121006, postCode("000000x").getJSONObject("error").getInt("code"))
        val responseCode = postCode(server.sentCodes["rc1"]!!).getJSONObject("data").getString("response_code")
        val callback = JSONObject().put("action", "yodaWebCallback").put("code", 0).put("responseCode", responseCode)
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("yodaWebCallback").setPackage(app.packageName).putExtra("data", callback.toString()))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.isFinishing)
        val result = shadowOf(app).broadcastIntents.last { it.action == "com.meituan.android.yoda.result" }
        assertEquals(1, result.getIntExtra("errorCode", 0))
        assertEquals("rc1", result.getStringExtra("requestCode"))
        assertEquals(responseCode, result.getStringExtra("responseCode"))
    }

    private fun postCode(code: String): JSONObject {
        val connection = URL(server.url() + "/v2/ext_api/verify").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { it.write("request_code=rc1&smscode=$code".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }
}
