package com.meituan.android.common.candy

import android.app.Application
import com.meituan.android.common.mtguard.MTGuard
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.RequestBody
import com.sankuai.meituan.retrofit2.RequestBodyFactory
import com.sankuai.meituan.retrofit2.ResponseBody
import com.sankuai.meituan.retrofit2.Retrofit
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory
import com.sankuai.meituan.retrofit2.http.Body
import com.sankuai.meituan.retrofit2.http.Header
import com.sankuai.meituan.retrofit2.http.POST
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.LoopbackServer

/** A retrofit2 POST through the candy package's MtRetrofitInterceptor reaches the server signed over its body. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MtRetrofitInterceptorTest {
    interface Api {
        @POST("signed")
        fun post(@Body body: RequestBody, @Header("User-Agent") userAgent: String): Call<ResponseBody>
    }

    @After
    fun clearKey() {
        // The key and secret are static. Resetting them keeps later tests in this JVM from signing
        // with these values.
        MTGuard.sAppKey = null
        MTGuard.sSec = null
    }

    @Test
    fun postIsSignedOverItsBody() {
        MTGuard.sAppKey = "app"
        MTGuard.sSec = "secret"
        val received = CopyOnWriteArrayList<Map<String, String?>>()
        // The handler runs on the server's thread while the test reads received, hence
        // CopyOnWriteArrayList.
        LoopbackServer().use { server ->
            server.server.createContext("/signed") { exchange ->
                received.add(listOf("X-App-Key", "X-Sign-Time", "X-Signature").associateWith { exchange.requestHeaders.getFirst(it) })
                // A length of -1 means the response has no body.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            val api = Retrofit.Builder().baseUrl(server.url() + "/")
                .callFactory(UrlConnectionCallFactory.create(2000, 2000))
                .addInterceptor(MtRetrofitInterceptor(RuntimeEnvironment.getApplication()))
                .build().create(Api::class.java)
            val body = "{\"a\":1}".toByteArray()
            api.post(RequestBodyFactory.create("application/json", body), "ua").execute()
            // single() fails unless the request arrived exactly once.
            val headers = received.single()
            assertEquals("app", headers["X-App-Key"])
            // The expected signature is HMAC-SHA256 keyed with the same secret.
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("secret".toByteArray(), "HmacSHA256")) }
            // Signed text: method, full URL, User-Agent, charset, content type and sign time, each
            // followed by a newline, then the raw body. The sign time is read back from the
            // request because it is set when the request is sent.
            mac.update("POST\n${server.url()}/signed\nua\nUTF-8\napplication/json\n${headers["X-Sign-Time"]}\n".toByteArray())
            // Lower-case hex with two digits per byte, so a 32-byte MAC gives 64 characters.
            assertEquals(mac.doFinal(body).joinToString("") { "%02x".format(it) }, headers["X-Signature"])
        }
    }
}
