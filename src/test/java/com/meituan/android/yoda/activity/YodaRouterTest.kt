package com.meituan.android.yoda.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.meituan.android.yoda.fragment.FaceVerifyHost
import com.meituan.android.yoda.fragment.ThirdPartyVerifyFragment
import com.meituan.android.yoda.fragment.YodaFragment
import com.meituan.android.yoda.fragment.YodaKNBDialogFragment
import com.sankuai.gn.android.intermedia.ResourceIds
import org.json.JSONObject
import org.junit.AfterClass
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
 * (its stand-in, through the setting yoda.server) for the request code's ways and opens the first
 * one's step: the SMS-code web step, whose checked code is broadcast back, or, from the page's
 * menu, the list of other ways, among them the third-party way, whose WeChat row tells when WeChat
 * is not on the phone (ThirdPartyItemClickListener).
 */
@RunWith(RobolectricTestRunner::class)
class YodaRouterTest {
    companion object {
        // The SDK's network client is set up once a process, so one server serves every test.
        private val server = YodaServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @After
    fun stopApp() {
        // Each test's application starts Koin again, so it is stopped after every test.
        stopKoin()
    }

    private fun openPage(requestCode: String): YodaConfirmActivity {
        // The property is set before the link is opened, so the page asks this test's server.
        System.setProperty("yoda.server", server.url())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("alvevex://www.shop.example/yoda?requestCode=$requestCode&action=verify"))
        val app = RuntimeEnvironment.getApplication()
        // The link must resolve through the manifest to the router, not open the page directly.
        assertEquals(YodaRouterTransparentActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(YodaRouterTransparentActivity::class.java, link).setup().get()
        // The router forwards by starting an activity, and the page is built from that intent.
        val page = Robolectric.buildActivity(YodaConfirmActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        // The server answers off the main thread, so the looper is run repeatedly for up to 100 ×
        // 50 ms = 5 s until the SMS step appears. After that the page is returned as it stands.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.supportFragmentManager.E("YodaKNBDialogFragment") != null) break
            Thread.sleep(50)
        }
        return page
    }

    @Test
    fun smsStepIsOpenedAndTheCheckedCodeBroadcast() {
        val page = openPage("rc1")
        val step = page.supportFragmentManager.E("YodaKNBDialogFragment") as YodaKNBDialogFragment
        assertEquals("rc1", step.requestCode)
        assertEquals(9999, page.navigator.actionType)

        // Robolectric's WebView runs no script: the test does what the step's page does, posting
        // the code to the server and publishing the server's answer through the web container.
        assertEquals(121006, postCode("rc1", "000000x").getJSONObject("error").getInt("code"))
        // The right code is the one the server recorded as sent for rc1. The server's answer
        // carries the response code the page passes on.
        val responseCode = postCode("rc1", server.sentCodes["rc1"]!!).getJSONObject("data").getString("response_code")
        val callback = JSONObject().put("action", "yodaWebCallback").put("code", 0).put("responseCode", responseCode)
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(Intent("yodaWebCallback").setPackage(app.packageName).putExtra("data", callback.toString()))
        // The receiver runs only once the main looper does.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.isFinishing)
        val result = shadowOf(app).broadcastIntents.last { it.action == "com.meituan.android.yoda.result" }
        // The default of 0 differs from the expected 1, so a missing extra fails.
        assertEquals(1, result.getIntExtra("errorCode", 0))
        assertEquals("rc1", result.getStringExtra("requestCode"))
        assertEquals(responseCode, result.getStringExtra("responseCode"))
    }

    @Test
    fun anotherWayIsPickedFromThePagesMenu() {
        val page = openPage("rc2")
        page.otherConfirmButton.performClick()
        assertTrue(page.popupWindow.isShowing)
        page.popupWindow.contentView.findViewById<TextView>(ResourceIds.yoda_pop_window_change_verify)!!.performClick()

        val list = page.supportFragmentManager.E("FaceVerifyHost") as FaceVerifyHost
        // While the list of ways is shown, the navigator's action type is Int.MAX_VALUE.
        assertEquals(Int.MAX_VALUE, page.navigator.actionType)
        val cards = list.recyclerView
        // Three ways are listed. Row 1 is the "other" way and row 2 the third-party way.
        assertEquals(3, cards.childCount)
        assertEquals("other", cards.getChildAt(1).findViewById<TextView>(ResourceIds.yoda_list_item_type_name)!!.text.toString())
        cards.getChildAt(1).performClick()

        val step = page.supportFragmentManager.E("YodaFragment") as YodaFragment
        assertEquals("rc2", step.requestCode)
        assertEquals(YodaServer.OTHER_TYPE, page.navigator.actionType)
    }

    @Test
    fun thirdPartyWayTellsWhenWeChatIsNotInstalled() {
        val page = openPage("rc4")
        page.otherConfirmButton.performClick()
        page.popupWindow.contentView.findViewById<TextView>(ResourceIds.yoda_pop_window_change_verify)!!.performClick()
        (page.supportFragmentManager.E("FaceVerifyHost") as FaceVerifyHost).recyclerView.getChildAt(2).performClick()

        val step = page.supportFragmentManager.E("ThirdPartyVerifyFragment") as ThirdPartyVerifyFragment
        // The app id comes from the server's answer for rc4.
        assertEquals("wx-alvevex", step.appId)
        (step.view as android.view.ViewGroup).getChildAt(1).performClick() // weixin
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's package manager has no other apps installed, so the third-party app is
        // reported missing.
        assertEquals("未安装该应用，请选择其他验证方式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backPressCancelsTheVerification() {
        val page = openPage("rc3")
        // Going back from the first step cancels the verification, which is reported as errorCode
        // 0.
        page.onBackPressed()

        assertTrue(page.isFinishing)
        val app = RuntimeEnvironment.getApplication()
        val result = shadowOf(app).broadcastIntents.last { it.action == "com.meituan.android.yoda.result" }
        // The default of -1 differs from the expected 0, so a missing extra fails.
        assertEquals(0, result.getIntExtra("errorCode", -1))
        assertEquals("rc3", result.getStringExtra("requestCode"))
    }

    @Test
    fun backPressOnAnotherWayCancelsTheVerification() {
        val page = openPage("rc5")
        page.otherConfirmButton.performClick()
        page.popupWindow.contentView.findViewById<TextView>(ResourceIds.yoda_pop_window_change_verify)!!.performClick()
        (page.supportFragmentManager.E("FaceVerifyHost") as FaceVerifyHost).recyclerView.getChildAt(1).performClick()
        // The way picked is no bridge type (VerifyTypes), so the back press leaves the page.
        page.onBackPressed()

        assertTrue(page.isFinishing)
        val app = RuntimeEnvironment.getApplication()
        val result = shadowOf(app).broadcastIntents.last { it.action == "com.meituan.android.yoda.result" }
        assertEquals(0, result.getIntExtra("errorCode", -1))
        assertEquals("rc5", result.getStringExtra("requestCode"))
    }

    private fun postCode(requestCode: String, code: String): JSONObject {
        val connection = URL(server.url() + "/v2/ext_api/verify").openConnection() as HttpURLConnection
        // Setting doOutput and then writing to the stream makes the request a POST.
        connection.doOutput = true
        // The values are written as they stand, with no URL encoding.
        connection.outputStream.use { it.write("request_code=$requestCode&smscode=$code".toByteArray()) }
        // getInputStream throws on status 400 and above, so the 121006 error must arrive in a
        // success-status body.
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }
}
