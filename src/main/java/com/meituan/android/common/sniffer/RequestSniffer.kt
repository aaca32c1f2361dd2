/*
 * Adapts one object to several unrelated interfaces: an Rx function, a tunnel listener, an
 * activity-manager view and an API error handler. It keeps a single untyped field, projectId,
 * whose real type depends on the method called: a tunnel, an ActivityManager, a reporter, a header
 * list, a login fragment, a package resolver and others. Every method casts projectId on entry, so
 * an instance supports only the calls that match what was stored. fromHeaders fills projectId with
 * a validated header list that getHeader then searches. getInstance hands out a lazily made shared
 * instance whose projectId is null.
 */
package com.meituan.android.common.sniffer

import android.app.ActivityManager
import android.os.Handler
import android.text.TextUtils
import androidx.compose.foundation.text.input.internal.w
import androidx.compose.ui.text.J
import com.dianping.nvnetwork.Response
import com.dianping.nvnetwork.NetworkCall
import com.meituan.android.common.locate.reporter.LocateReporter
import com.meituan.android.privacy.interfaces.MtActivityManager
import com.meituan.passport.PassportConfig
import com.meituan.passport.exception.ApiException
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment
import com.meituan.passport.utils.FocusKeyboardListener
import com.meituan.passport.utils.PassportUtils
import com.sankuai.meituan.retrofit2.NameValuePair
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.s
import rx.functions.Func1

class RequestSniffer(@JvmField var projectId: Any?) : Func1<Any?, Any?>, com.dianping.sdk.pike.TunnelListener, MtActivityManager,
    com.meituan.passport.converter.ApiErrorHandler {

    constructor() : this(null)

    override fun onTunnelReady() {
        val ct: com.dianping.sdk.pike.service.PikeTunnel = this.projectId as com.dianping.sdk.pike.service.PikeTunnel
        val counter: AtomicInteger = com.dianping.sdk.pike.util.SequenceIds.sequence
        val currentMillis: Long = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.N()
        try {
            val k = ct.lastHeartbeat
            // The ready time is reported at most once per heartbeat. Both timestamps must be
            // non-negative, readyReported must be unset, and the gap l must lie in
            // 0..maxReadyTime. For example, lastHeartbeat 1000 and a reading of 1350 report 350 ms
            // when maxReadyTime is at least 350.
            if (k >= 0 && currentMillis >= 0 && !ct.readyReported) {
                val l = currentMillis - k
                if (l >= 0 && l <= com.dianping.sdk.pike.PikeConfig.maxReadyTime) {
                    P.r("PikeTunnel", "tunnel ready time ", l.toString(), "ms")
                    val extras: HashMap<*, *> = com.dianping.sdk.pike.util.Base64Table.charIndexMap
                    com.dianping.sdk.pike.util.Base64Table.reportPv(
                        "pike_tunnel_ready_time", 200, "", "", 0, l.toInt(),
                        com.dianping.sdk.pike.PikeConfig.bizId
                    )
                    // Resetting these makes later calls fail the check above for as long as the
                    // values stay.
                    ct.lastHeartbeat = (-1).toLong()
                    ct.readyReported = true
                    return
                }
            }
        } catch (e: Exception) {
            P.C("PikeTunnel", "upload tunnel ready time err", e)
        }
    }

    /**
     * Stores the response on the call and sets dispatchTime to the time since createTime, which is
     * then copied into the response. For example, createTime 5000 and a current time of 5120 give
     * 120. A null response is stored on the call before the non-null assertion throws.
     */
    override fun call(value: Any?): Any? {
        val response = value as Response?
        val holder = this.projectId as w

        val call: NetworkCall = holder.c_3 as NetworkCall
        call.currentResponse = response
        val endTs = System.currentTimeMillis()
        val sameCall: NetworkCall = holder.c_3 as NetworkCall
        call.dispatchTime = endTs - sameCall.createTime
        response!!.setTimeInterval(sameCall.dispatchTime)
        return response
    }

    /**
     * Each of these three forwards directly to the ActivityManager in projectId.
     */
    override fun getRunningAppProcesses(): MutableList<ActivityManager.RunningAppProcessInfo>? {
        return (this.projectId as ActivityManager).getRunningAppProcesses()
    }

    override fun getRunningTasks(maxNum: Int): MutableList<ActivityManager.RunningTaskInfo>? {
        return (this.projectId as ActivityManager).getRunningTasks(maxNum)
    }

    override fun getRunningServices(maxNum: Int): MutableList<ActivityManager.RunningServiceInfo>? {
        return (this.projectId as ActivityManager).getRunningServices(maxNum)
    }

    fun notifyResult(code: Int, flag: Boolean) {
        val client = this.projectId as LocateReporter
        if (flag) {
            client.report(code)
        }
    }

    fun updateHandleState(
        index: androidx.compose.ui.text.input.w,
        startCaret: Long,
        placeForward: Boolean,
        policy: androidx.compose.animation.core.A
    ) {
        // Cursor is chosen when J.b holds for what N.a returns with these arguments, otherwise
        // Selection, and the choice is passed to n on the same object.
        val caretLocation = if (J.b(
                androidx.compose.foundation.text.selection.N.a(
                    this.projectId as androidx.compose.foundation.text.selection.N,
                    index,
                    startCaret,
                    placeForward,
                    false,
                    policy,
                    false
                )
            )
        ) androidx.compose.foundation.text.O.Cursor else androidx.compose.foundation.text.O.Selection
        (this.projectId as androidx.compose.foundation.text.selection.N).n(caretLocation)
    }

    /**
     * Searches the NameValuePair list from fromHeaders in order, ignoring case, and returns the
     * first match. For example, "content-type" finds a stored "Content-Type". A null name throws
     * only when the list is non-empty, and no match gives null.
     */
    fun getHeader(name: String?): String? {
        val headers = this.projectId as java.util.ArrayList<*>
        val size = headers.size
        for (i in 0..<size) {
            val header = headers[i] as NameValuePair
            if (name!!.equals(header.name, ignoreCase = true)) {
                return header.value
            }
        }
        return null
    }

    /**
     * Returns whether a toast should be shown. When z is true it returns true at once, without
     * touching the fragment or calling onRequestEnd; the early returns in the 121038 path also
     * skip onRequestEnd. When the fragment is not added or the error is null, only onRequestEnd
     * runs and true is returned.
     */
    override fun handleApiError(rawErrorMsg: ApiException?, z: Boolean): Boolean {
        var isShowToast = true
        if (z) {
            return true
        }
        val fragment = this.projectId as DynamicAccountLoginFragment
        if (fragment.isAdded && rawErrorMsg != null) {
            // Code 101190 is not recorded. Any code is reported to the monitor when the check on
            // N.C fails and the code is not in 401 to 405.
            if (rawErrorMsg.code != 101190) {
                com.meituan.android.cipstorage.StorageTracker.getUnsafeInstance()
                com.meituan.android.cipstorage.StorageTracker.reportSmsVerifyResult(fragment.activity, fragment.loginParams.way, rawErrorMsg.code)
            }
            if (!N.C(rawErrorMsg) && !Arrays.asList(401, 402, 403, 404, 405)
                    .contains(rawErrorMsg.code)
            ) {
                (com.huawei.hms.adapter.a.k("dynamic_login") as com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule)
                    .reportOtherException(rawErrorMsg)
            }
            val keepShowToast: Boolean
            // Code 121038 refreshes the cached channel entry, with verifyType 32 mapped to "voice"
            // and any other value to "sms". A valid entry restarts the countdown and returns false
            // with no toast. An invalid one shows the status message and suppresses the toast.
            if (rawErrorMsg.code == 121038) {
                //更新验证码渠道
                val vChannel = com.meituan.passport.utils.CountdownTimer.getCachedEntry(
                    if (fragment.verifyType == 32) "voice" else "sms"
                )
                fragment.countdownTimer.currentEntry = vChannel
                if (vChannel.valid) {
                    if (fragment.verifyType == 32) {
                        com.meituan.passport.login.fragment.LoginFlagModifier(7, fragment).V0()
                        if (PassportConfig.getStatus() != 4) {
                            PassportConfig.getInstance()
                        }
                        fragment.verificationFrameView.setLength(4)
                    }
                    fragment.countdownTimer.startCountdown(if (fragment.verifyType == 32) "voice" else "sms")
                    val verificationView = fragment.verificationFrameView
                    if (verificationView != null) {
                        // With focus already on the input, the keyboard is shown at once.
                        // Otherwise the input requests focus and a FocusKeyboardListener is
                        // registered for window focus changes instead.
                        if (verificationView.codeInput.hasFocus()) {
                            val editText = verificationView.codeInput
                            editText.requestFocus()
                            PassportUtils.showKeyboard(verificationView.context, editText)
                            return false
                        }
                        val context = verificationView.context
                        val handler: Handler = PassportUtils.mainHandler
                        val editText = verificationView.codeInput
                        editText.requestFocus()
                        editText.viewTreeObserver.addOnWindowFocusChangeListener(FocusKeyboardListener(context, editText))
                    }
                    return false
                }
                fragment.showStatusMessage(1, 0)
                keepShowToast = false
            } else {
                keepShowToast = true
            }
            // Outside country code 86 both channels are marked failed; inside it, only the current
            // type's channel is. The toast shows only once both are marked: with 86, an sms
            // failure after an earlier voice failure gives true, but the first failure alone gives
            // false.
            if (rawErrorMsg.code == 121046) {
                if (!TextUtils.equals(fragment.countryCode, "86")) {
                    fragment.smsFailed = true
                    fragment.voiceFailed = true
                } else if (fragment.verifyType == 32) {
                    fragment.voiceFailed = true
                } else {
                    fragment.smsFailed = true
                }
                isShowToast = fragment.voiceFailed && fragment.smsFailed
            } else {
                isShowToast = keepShowToast
            }
            fragment.updateViews(22, rawErrorMsg.code)
        }
        fragment.onRequestEnd(22)
        return isShowToast
    }

    fun release() {}

    /**
     * A nested class first resolves its declaring class, then looks itself up by f() in that
     * descriptor's H0() scope, so the recursion goes as deep as the nesting. A top-level class
     * with a name asks projectId for the fragments of its parent name, keeps the first of type s,
     * and lets its resolver build the descriptor. Every other case, including a lookup that finds
     * no class descriptor, returns null.
     */
    fun resolveClass(javaClass: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n): kotlin.reflect.jvm.internal.impl.descriptors.e? {
        val fqName = javaClass.c()
        if (fqName != null) {
            val originKinds = kotlin.reflect.jvm.internal.impl.load.java.structure.f.values()
        }
        val declaringClass: Class<*>? = javaClass.a_3.declaringClass
        val outerClass = if (declaringClass != null) {
            kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n(declaringClass)
        } else {
            null
        }
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val scope = outerDescriptor?.H0()
            val classifier = scope?.e(
                javaClass.f(),
                kotlin.reflect.jvm.internal.impl.incremental.components.c.FROM_JAVA_LOADER
            )
            if (classifier is kotlin.reflect.jvm.internal.impl.descriptors.e) {
                return classifier
            }
        } else if (fqName != null) {
            val parent: kotlin.reflect.jvm.internal.impl.name.c = fqName.e()
            val fragment = com.sankuai.meituan.location.collector.utils.CollectorUtils.filterFragments(
                (projectId as kotlin.reflect.jvm.internal.impl.load.java.lazy.d).c(parent)
            ).firstOrNull() as s?
            if (fragment != null) {
                val resolver = fragment.k.d
                return resolver.v(javaClass.f(), javaClass)
            }
        }
        return null
    }

    override fun onTunnelClosed() {}

    companion object {
        @JvmField
        var instance: RequestSniffer? = null

        @JvmStatic
        fun getInstance(): RequestSniffer? {
            // The check inside the lock stops two first callers from both creating the shared
            // instance.
            if (instance == null) {
                synchronized(RequestSniffer::class.java) {
                    if (instance == null) {
                        instance = RequestSniffer(null)
                    }
                }
            }
            return instance
        }

        /**
         * Builds an instance whose projectId is the validated header list, in the map's iteration
         * order. A null map throws NullPointerException, and a null key or value throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun fromHeaders(headers: HashMap<*, *>?): RequestSniffer {
            var result: MutableList<NameValuePair> = java.util.ArrayList<NameValuePair>(headers!!.size)

            for (header in headers.entries) {
                if (header.key == null || header.value == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                // Trimming drops every character at or below space from both ends, so " Accept "
                // becomes "Accept". After trimming, an empty name, or a NUL character anywhere in
                // the name or value, is rejected.
                val name = (header.key as String).trim { it <= ' ' }
                val value = (header.value as String).trim { it <= ' ' }
                if (name.isEmpty() || name.indexOf('\u0000') != -1 || value.indexOf('\u0000') != -1) {
                    throw IllegalArgumentException("Unexpected header: " + name + ": " + value)
                }
                result.add(NameValuePair(name, value))
            }

            val projectId = RequestSniffer()
            projectId.projectId = result
            return projectId
        }
    }
}
