package com.meituan.android.yoda.activity

import android.content.Intent
import android.net.Uri
import com.meituan.android.yoda.YodaConfirm
import com.meituan.android.yoda.network.NetworkClients
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A page's verification link opens the verification for its request code, which starts the SDK's
 * network client, and its result is broadcast back.
 */
@RunWith(RobolectricTestRunner::class)
class YodaRouterTest {
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun verificationIsStartedAndItsResultBroadcast() {
        val link = Intent().setData(Uri.parse("imeituan://www.meituan.com/yoda?requestCode=rc1&action=verify"))
        val router = Robolectric.buildActivity(YodaRouterTransparentActivity::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(YodaConfirmActivity::class.java.name, opened.component!!.className)
        assertEquals("rc1", opened.getStringExtra("requestCode"))
        Robolectric.buildActivity(YodaConfirmActivity::class.java, opened).setup()
        assertNotNull(NetworkClients.defaultClient.retrofitService)

        YodaConfirm.pending["rc1"]!!.listener.onYodaResponse("rc1", "resp1")
        val result = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .last { it.action == "com.meituan.android.yoda.result" }
        assertEquals(1, result.getIntExtra("errorCode", 0))
        assertEquals("rc1", result.getStringExtra("requestCode"))
        assertEquals("resp1", result.getStringExtra("responseCode"))
    }
}
