/*
 * Wraps one target object whose type is set by the constructor, and serves it through several
 * unrelated callback interfaces. The Context constructor is the one getInstance uses for the
 * shared instance; it opens a permission storage and wipes it when its stored version is not 1.
 * The other constructors hold a failover call, a push service, a login fragment, a Bluetooth LE
 * scanner or list, or a mutable copy of a header map. Each callback casts target to the type it
 * needs, so it only works on an instance built by the matching constructor.
 */
package com.meituan.android.privacy.impl.permission

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Message

import coil3.network.r

import com.dianping.nvnetwork.failover.FailoverCall
import com.dianping.sharkpush.SharkPushUtils
import com.dianping.sharkpush.SharkPushService
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.privacy.interfaces.PermissionGuard
import com.meituan.android.privacy.interfaces.PermissionGuardHolder
import com.meituan.android.privacy.interfaces.PermissionStorage
import com.meituan.metrics.DebugCallback
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment
import com.meituan.passport.login.fragment.SendCodeRequest
import com.meituan.passport.utils.PassportUtils
import com.meituan.passport.view.OnConfirmListener

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.reflect.jvm.internal.impl.descriptors.t
import kotlin.reflect.jvm.internal.impl.descriptors.u
import kotlin.reflect.jvm.internal.impl.descriptors.y
import kotlin.reflect.jvm.internal.impl.types.v

import rx.functions.Action1
import rx.functions.Func1

class PermissionHost : Func1<Throwable, Any?>, Action1<Message>, PermissionStorage, OnConfirmListener, t {

    companion object {
        @JvmField
        @Volatile
        var instance: PermissionHost? = null

        /**
         * Double-checked locking on the volatile field: the first caller builds the instance from
         * its context, and later calls ignore their argument.
         */
        @JvmStatic
        fun getInstance(context: Context?): PermissionHost {
            if (instance == null) {
                synchronized(PermissionHost::class.java) {
                    if (instance == null) {
                        val guard: PermissionGuard = PermissionGuardHolder.guard
                        instance = PermissionHost(context)
                    }
                }
            }
            return instance!!
        }
    }

    // The object this instance works on; its type depends on the constructor used.
    @JvmField
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Whatever the throwable, this answers with the FailoverCall target's fallbackResponse, so the
     * error itself is dropped.
     */
    override fun call(e: Throwable?): Any? {
        return (target as FailoverCall).fallbackResponse
    }

    /**
     * Kind 6 stores the default adapter's LE scanner, or null if that throws, as it does when the
     * device has no adapter and getDefaultAdapter returns null; any other kind stores an empty
     * ArrayList.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                target = try {
                    BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                target = ArrayList<Any?>()
            }
        }
    }

    /**
     * Only messages with arg1 13579 change tunnel state; outside that, what 10004 posts the
     * connection state as debug data and anything else is logged as unknown.
     */
    override fun call(message: Message) {
        val what = message.what
        val arg1 = message.arg1
        val service = target as SharkPushService
        if (arg1 == 13579) {
            // A ready signal that arrives while the tunnel is already alive is reported first;
            // either way the tunnel is marked alive, the token is registered and queued 1004
            // messages are dropped.
            if (what == 10000) {
                if (service.tunnelAlive) {
                    SharkPushUtils.reportPv3(201, 0, "sharkpush/tunnelalready")
                }
                SharkPushUtils.logMessage("SharkPushService", "tunnel ready")
                service.tunnelAlive = true
                service.registerPushToken()
                service.handler.removeMessages(1004)
                return
            }
            if (what == -10000) {
                // Only a live tunnel is torn down, and any pending 1004 message is replaced by one
                // with arg1 0 and arg2 1; status 10003 and connection state 0 are set either way.
                if (service.tunnelAlive) {
                    SharkPushUtils.logMessage("SharkPushService", "tunnel broke.")
                    service.tunnelAlive = false
                    service.updateTopicStates()
                    val handler: Handler = service.handler
                    handler.removeMessages(1004)
                    handler.sendMessage(handler.obtainMessage(1004, 0, 1))
                }
                SharkPushService.currentTunnelStatus = 10003
                service.setConnectionState(0)
                return
            }
            if (what == 151) {
                // Any exception from dispatching the payload is logged and swallowed.
                val obj = message.obj as ByteArray?
                try {
                    SharkPushService.dispatchCommand(service, obj)
                    return
                } catch (e: Exception) {
                    SharkPushUtils.logMessage("SharkPushService", "read bytes error:" + e.message)
                    e.printStackTrace()
                    return
                }
            }
            // A status is recorded only when it changes and is sent only when the connection state
            // is 2, so a second 10001 in a row does nothing.
            if (what == 10002) {
                if (SharkPushService.currentTunnelStatus != 10002) {
                    SharkPushService.currentTunnelStatus = 10002
                    if (service.connectionState.get() == 2) {
                        service.sendTunnelStatus()
                        return
                    }
                }
            } else if (what == 10001 && SharkPushService.currentTunnelStatus != 10001) {
                SharkPushService.currentTunnelStatus = 10001
                if (service.connectionState.get() == 2) {
                    service.sendTunnelStatus()
                }
            }
            return
        }
        if (what == 10004) {
            DebugCallback.postDebugData(service.connectionState.get())
            return
        }
        SharkPushUtils.logMessage("SharkPushService", "unknown type.")
    }

    constructor(context: Context?) {
        // A missing version key reads as 1, so fresh storage is never cleared.
        val sharedMap = CIPStorageCenter.instance(context, "permission", 2)
        target = sharedMap
        // Stored data written under another version is cleared.
        val localVersion: Int = sharedMap.getInteger("version", 1)
        if (localVersion != 1) {
            sharedMap.clearByDefaultConfig()
        }
        sharedMap.getInteger("version", 1)
    }

    /**
     * Each value collection becomes its own mutable list in an ordered copy, so setCacheControl
     * changes only this copy.
     */
    constructor(headers: r) {
        val source = headers.a as Map<*, *>
        val map = LinkedHashMap<Any?, Any?>()
        for ((key, value) in source) {
            map[key] = (value as Collection<*>).toMutableList()
        }
        target = map
    }

    override fun a(): u {
        return target as kotlin.reflect.jvm.internal.impl.types.error.c
    }

    /**
     * These builder methods ignore their argument and return this, so chained calls stay on one
     * object.
     */
    override fun b(list: List<*>?): t {
        return this
    }

    override fun c(parameter: y?): t {
        return this
    }

    /**
     * Unlike its siblings, this passes kind and the label "kind" to a helper before returning
     * this.
     */
    override fun d(kind: Int): t {
        com.huawei.hms.adapter.a.s(kind, "kind")
        return this
    }

    override fun e(): t {
        return this
    }

    override fun f(type: v): t {
        return this
    }

    override fun g(): t {
        return this
    }

    override fun h(): t {
        return this
    }

    override fun i(): t {
        return this
    }

    override fun j(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.v?): t {
        return this
    }

    /**
     * The account is stored on the fragment, and a code request is sent only while the fragment is
     * added; the keyboard is hidden and the presenter notified every time.
     */
    override fun onConfirm() {
        val fragment = target as DynamicAccountLoginFragment
        val account = fragment.accountInputView.inputParam.getParam() as String?
        fragment.account = account
        if (fragment.isAdded) {
            SendCodeRequest(fragment, account).send()
        }
        PassportUtils.hideSoftInput(fragment)
        fragment.presenter.onConfirmed()
    }

    override fun l(): t {
        return this
    }

    override fun m(visibility: kotlin.reflect.jvm.internal.impl.descriptors.o): t {
        return this
    }

    override fun n(): t {
        return this
    }

    override fun o(additionalAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.h): t {
        return this
    }

    override fun p(owner: kotlin.reflect.jvm.internal.impl.descriptors.e): t {
        return this
    }

    override fun q(name: kotlin.reflect.jvm.internal.impl.name.f): t {
        return this
    }

    override fun r(): t {
        return this
    }

    /**
     * Replaces any values under the lower-cased key with a one-element list, which holds null when
     * value is null.
     */
    fun setCacheControl(value: String?) {
        val key = "Cache-Control".lowercase(Locale.ROOT)
        val list = arrayListOf(value)
        (target as LinkedHashMap<Any?, Any?>)[key] = list
    }
}
