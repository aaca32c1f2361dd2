package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors

import com.meituan.android.common.mtguard.MTGuard
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import meituan.com.squareup.okhttp.A
import meituan.com.squareup.okhttp.o
import meituan.com.squareup.okhttp.p
import meituan.com.squareup.okhttp.v
import meituan.com.squareup.okhttp.w
import meituan.com.squareup.okhttp.z
import meituan.okio.f
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The candy interceptor signs a request over its body with the app's key, and sends it unsigned without one. */
class OkCandyInterceptorTest {
    private val body = "{\"a\":1}".toByteArray()
    private val url = "http://127.0.0.1/api?x=1"
    /**
     * The request last handed to the chain's e; it stays null until intercept passes one on.
     */
    private var sent: w? = null
    private val chain = object : p {
        override fun request(): w = v().url(o.parse(url)).a("User-Agent", "ua").d("POST", z.create(z.MediaType("application/json"), body)).b()
        override fun e(request: w): A {
            sent = request
            return A(200, "OK", null, null)
        }
    }

    @After
    fun clearKey() {
        // The key and secret are static, so clearing them keeps the unsigned test from picking up
        // this test's signature.
        MTGuard.sAppKey = null
        MTGuard.sSec = null
    }

    @Test
    fun postIsSignedOverItsBody() {
        MTGuard.sAppKey = "app"
        MTGuard.sSec = "secret"
        OkCandyInterceptor().intercept(chain)
        val request = sent!!
        assertEquals("app", request.c.e("X-App-Key"))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("secret".toByteArray(), "HmacSHA256")) }
        // The signed text is method, url, user agent, charset, media type and sign time, each
        // followed by a newline, then the body bytes. The sign time is read back from the request
        // because it changes on every call.
        mac.update("POST\n$url\nua\nUTF-8\napplication/json\n${request.c.e("X-Sign-Time")}\n".toByteArray())
        val expected = mac.doFinal(body).joinToString("") { "%02x".format(it) }
        assertEquals(expected, request.c.e("X-Signature"))
        // Signing reads the body, so this checks that the seven bytes of {"a":1} still write out
        // unchanged afterwards.
        val resent = f().also { request.d.writeTo(it) }.readByteArray()
        assertArrayEquals(body, resent)
    }

    @Test
    fun withoutKeyTheRequestGoesUnsigned() {
        // No key is set here, so the request passes through without a signature.
        OkCandyInterceptor().intercept(chain)
        assertNull(sent!!.c.e("X-Signature"))
    }
}
