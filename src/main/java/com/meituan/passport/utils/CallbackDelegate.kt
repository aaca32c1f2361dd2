/*
 * One adapter class, built around a single untyped target, answers callbacks from several
 * libraries. Each override casts target to the object it serves, so an instance must be made with
 * a target of the matching kind. It submits push-service jobs when packets arrive, opens the
 * country-code picker, reads from a nested map, forwards verify results to a VerifyFragment,
 * refreshes a connection manager when the tunnel changes, serves bytes as a stream and relays a
 * reset-token response to a task's callback. No state is kept beyond target.
 */
package com.meituan.passport.utils

import android.content.IntentFilter
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dianping.nvnetwork.NVGlobal
import com.dianping.nvnetwork.shark.SharkConnectionManager
import com.dianping.nvtunnelkit.ext.TunnelCallback
import com.meituan.passport.CountryInfoReceiver
import com.meituan.passport.api.ICallbackBase
import com.meituan.passport.outer.OuterMobileIndexFragment
import com.meituan.passport.pojo.ResetTokenData
import com.meituan.passport.view.CountryCodeSelectListener
import com.meituan.metrics.exitinfo.BackgroundTask
import com.meituan.android.yoda.fragment.VerifyFragment
import com.sankuai.gn.android.intermedia.StringResourceIds
import com.sankuai.meituan.retrofit2.Callback
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.Response
import com.xiaomi.push.L
import com.xiaomi.push.P0
import com.xiaomi.push.T
import com.xiaomi.push.b1
import com.xiaomi.push.f2
import com.xiaomi.push.g1
import com.xiaomi.push.l0
import com.xiaomi.push.service.XMPushService
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O
import java.io.ByteArrayInputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.descriptors.SerialDescriptor
import org.slf4j.helpers.h

class CallbackDelegate : b1, g1, com.bumptech.glide.load.data.b, TunnelCallback, CountryCodeSelectListener, Callback<ResetTokenData> {

    /**
     * Set by the constructor or later; the no-argument constructor leaves it null, and every
     * override that casts it then fails until it is set.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    // PING 包与其他包提交的任务类型不同
    override fun a(packet: P0?) {
        // target must be the XMPushService.
        val service = target as XMPushService
        if (packet != null) {
            val header: l0 = packet.a_3
            // A packet whose header has g_3 equal to 0 and o equal to "PING" submits a job of kind
            // 3. Any other packet, a null packet included, submits kind 1.
            if (header.g_3 == 0 && "PING" == header.o) {
                // Both paths submit nothing when L.a(service) is false.
                if (!L.a(service)) {
                    return
                }
                val currentTimeMillis = System.currentTimeMillis()
                val enabled = f2.f(service)
                com.xiaomi.push.f.a(service).c(T(service, currentTimeMillis, enabled, 3), 0)
                return
            }
        }
        if (L.a(service)) {
            val currentTimeMillis = System.currentTimeMillis()
            val enabled = f2.f(service)
            com.xiaomi.push.f.a(service).c(T(service, currentTimeMillis, enabled, 1), 0)
        }
    }

    override fun onSelectCountryCode() {
        val fragment = target as OuterMobileIndexFragment
        // The country receiver is registered once per fragment and only while the fragment has a
        // context, but the picker URL is opened in every case.
        if (fragment.context != null && fragment.countryInfoReceiver == null) {
            val filter = IntentFilter("country_info")
            fragment.countryInfoReceiver = CountryInfoReceiver(fragment)
            LocalBroadcastManager.getInstance(fragment.context!!).registerReceiver(fragment.countryInfoReceiver, filter)
        }
        val map = HashMap<String, String>()
        map.put("from", fragment.javaClass.name)
        // The picker page is opened with the fragment's class name as from and with no title bar.
        map.put("noTitleBar", "true")
        PassportUtils.openUrl(fragment.context, fragment.getString(StringResourceIds.passport_choose_country_code_url), map)
    }

    fun get(descriptor: SerialDescriptor, key: kotlinx.serialization.json.internal.r): Any? {
        // target must be a ConcurrentHashMap whose values are maps; a missing descriptor and a
        // missing key both give null.
        val map = (target as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        val value: Any?
        if (map != null) {
            value = map[key]
        } else {
            value = null
        }
        if (value == null) {
            return null
        }
        return value
    }

    override fun cancel() {}

    fun handleVerifyError(requestCode: String?, error: com.meituan.android.yoda.retrofit.Error?) {
        val fragment = target as VerifyFragment
        val errorText: String
        if (error == null) {
            errorText = "null"
        } else {
            errorText = error.toString()
        }
        h.v(fragment.logTag, "handleVerifyError, requestCode = " + requestCode + ", error = " + errorText)
        val verifyData = O.J(fragment.requestCode)
        // Verification restarts under the error's own request code only when all of these hold:
        // the error code is 121117, the error's request code is non-empty, and the verify data
        // found for the fragment's request code has a config with retry enabled. Every other case,
        // a null error included, goes to onVerifyError with the original arguments.
        if (verifyData != null && verifyData.config != null && error != null && !TextUtils.isEmpty(error.requestCode)
                && error.code == 121117 && verifyData.config.isRetryEnabled()) {
            fragment.restartVerify(error.requestCode)
            return
        }
        fragment.onVerifyError(requestCode, error)
    }

    fun handleVerifyState(state: Int, message: String?) {
        (target as VerifyFragment).onVerifyState(state, message)
    }

    /**
     * The step passed but the server asks for another method (methodId) first: the step starts
     * over under the request code, whose verify info now names that method.
     */
    fun onNextVerify(methodId: Int, requestCode: String?) {
        val fragment = target as VerifyFragment
        h.v(fragment.logTag, "onNextVerify, requestCode = $requestCode, methodId = $methodId")
        fragment.restartVerify(requestCode)
    }

    fun handleVerifySuccess(requestCode: String?, responseCode: String?) {
        val fragment = target as VerifyFragment
        h.v(fragment.logTag, "handleVerifySuccess, requestCode = " + requestCode + ", responseCode = " + responseCode)
        // onVerifyFinished runs before the listener is told, so the fragment's finishing step
        // comes first.
        fragment.onVerifyFinished()
        fragment.listener.onSuccess(requestCode, responseCode)
    }

    override fun getId(): String {
        return ""
    }

    /**
     * target must be the SharkConnectionManager; refresh runs whether or not debug is on.
     */
    override fun onTunnelChanged() {
        if (NVGlobal.debug()) {
            val tag = SharkConnectionManager.TAG
        }
        (target as SharkConnectionManager).refresh()
    }

    override fun i(code: Int): Any {
        // code is not read; each call wraps the same byte array in a new stream starting at offset
        // 0.
        return ByteArrayInputStream(target as ByteArray)
    }

    override fun n() {}

    override fun onFailure(call: Call<ResetTokenData>?, t: Throwable?) {
        // The throwable is passed to PassportUtils.logException first and is then handed unchanged
        // to the BackgroundTask's secondArg callback.
        PassportUtils.logException(CallbackDelegate::class.java, t)
        ((target as BackgroundTask).secondArg as ICallbackBase<ResetTokenData>).onFailed(t)
    }

    override fun onResponse(call: Call<ResetTokenData>?, response: Response<ResetTokenData>?) {
        // A null response, null body or unsuccessful status is passed to onFailed.
        if (response != null && response.body() != null && response.isSuccessful) {
            val data = response.body() as ResetTokenData
            ((target as BackgroundTask).secondArg as ICallbackBase<ResetTokenData>).onSuccess(data)
        } else {
            ((target as BackgroundTask).secondArg as ICallbackBase<ResetTokenData>).onFailed(
                    IllegalStateException("empty or unsuccessful reset token response"))
        }
    }

}
