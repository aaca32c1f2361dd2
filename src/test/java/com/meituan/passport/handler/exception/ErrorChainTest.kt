package com.meituan.passport.handler.exception

import androidx.fragment.app.FragmentActivity
import com.meituan.passport.converter.ApiErrorHandler
import com.meituan.passport.exception.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The links a passport request's failure runs through: which errors each one takes. */
@RunWith(RobolectricTestRunner::class)
class ErrorChainTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * The activity is only constructed, with no lifecycle run; the handlers just receive it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
    private val seen = mutableListOf<ApiException>()
    /**
     * Records every error it receives and returns the opposite of consumes, so consumes = true
     * answers false.
     */
    private fun handler(consumes: Boolean) = ApiErrorHandler { e, _ -> seen.add(e); !consumes }

    @Test
    fun filterTakesOnlyItsCodes() {
        // Only codes 101012 and 101089 go to the handler; any other error is handed back for the
        // next link.
        val filter = ErrorCodeFilterHandler(activity, handler(consumes = true), 101012, 101089)
        assertNull(filter.handleThrowable(ApiException("", 101012, "")))
        val other = ApiException("", 500, "")
        // assertSame: the very same exception object is handed on.
        assertSame(other, filter.handleThrowable(other))
        // The 500 error never reached the handler.
        assertEquals(listOf(101012), seen.map { it.code })
    }

    @Test
    fun riskErrorsYieldTheirRequestCode() {
        val codes = mutableListOf<String?>()
        val handler = RequestCodeHandler(activity) { codes.add(it) }
        // The request code is taken from the URL's query and percent-decoded, so r%2B1 becomes
        // r+1.
        val url = ApiException("", 121048, "").apply { data = "https://verify.example/h5?a=1&requestCode=r%2B1" }
        assertNull(handler.handleThrowable(url))
        // With JSON data, the request code comes from its requestCode field.
        val json = ApiException("", 101190, "").apply { data = "{\"requestCode\":\"r2\"}" }
        assertNull(handler.handleThrowable(json))
        assertEquals(listOf("r+1", "r2"), codes)
    }

    @Test
    fun aLoginServicesChainGivesServerErrorsToThePageAndTakesNetworkFailures() {
        val service = object : com.meituan.passport.service.BaseLoginService() {
            override fun doRequest() {}
        }
        service.errorCallback = handler(consumes = false)
        val chain = service.createExceptionHandler(activity, 200)
        assertNull(chain.handle(ApiException("wrong code", 101157, "")))
        assertNull(chain.handle(IOException("down")))
        // The IOException reaches the callback as an ApiException with code 0, after the server
        // error 101157.
        assertEquals(listOf(101157, 0), seen.map { it.code })
    }

    @Test
    fun networkFailureBecomesAnErrorWithTheTip() {
        assertNull(NetworkErrorHandler(activity, handler(consumes = true)).handleThrowable(IOException("down")))
        // Exactly one error reached the handler.
        assertEquals(0, seen.single().code)
        assertEquals(activity.getString(com.sankuai.gn.android.intermedia.StringResourceIds.passport_tips_io_error), seen.single().message)
    }
}
