/*
 * Acts as the default permission guard and, depending on a variant code each constructor sets,
 * also as a serializer cache, a keyed factory cache, a beacon notifier, a paging retry hook or a
 * pair of bounds. All state lives in two untyped fields that each method casts to what its role
 * needs, so a method only works on an instance built for that role. Permission checks read the
 * shared PermissionGuard's permission table and map the outcome to integer codes. Requests are
 * queued per activity and reach the queue on the main thread. Results go back through
 * dispatchResult, which moves simple callbacks onto the main thread.
 */
package com.meituan.android.privacy.interfaces.def.permission

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.Message

import androidx.paging.O1
import androidx.paging.l0

import com.android.scancenter.scan.api.api21.Api21Scanner
import com.android.scancenter.scan.chain.ScanPreconditionCheck
import com.android.scancenter.scan.chain.ScanCheck
import com.android.scancenter.scan.chain.ScanThrottleCheck
import com.dianping.nvnetwork.failover.FailoverController
import com.dianping.nvnetwork.failover.fetcher.TimerFetcher
import com.meituan.android.common.kitefly.ActionTask
import com.meituan.android.common.locate.altbeacon.beacon.BeaconService
import com.meituan.android.common.locate.altbeacon.beacon.bean.BeaconData
import com.meituan.android.common.locate.util.EventBus
import com.meituan.android.privacy.impl.permission.PermissionTask
import com.meituan.android.privacy.impl.permission.CallbackResultTask
import com.meituan.android.privacy.interfaces.PermissionGuardHolder
import com.meituan.android.privacy.interfaces.IPermissionCallback
import com.meituan.android.privacy.interfaces.IPermissionGuard
import com.meituan.android.privacy.interfaces.SimplePermissionCallback
import com.meituan.android.privacy.interfaces.PermissionGuard
import com.meituan.android.privacy.interfaces.PrivacyModeListener
import com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity
import com.sankuai.android.jarvis.Jarvis


import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.functions.n
import kotlin.reflect.KType

import kotlinx.serialization.internal.K
import kotlinx.serialization.internal.U
import kotlinx.serialization.internal.Z
import kotlinx.serialization.internal.a0
import kotlinx.serialization.internal.q

class DefaultPermissionGuard : IPermissionGuard, PermissionResultListener, O1, a0 {
    // Selects the role of this instance; each constructor sets its own value.
    @JvmField
    val variant: Int

    /**
     * Second slot, filled by variant: weak per-activity request queues, scan checks, a cache, a
     * beacon service, a failover controller, a page fetcher or an upper bound.
     */
    @JvmField
    var activeActivityHandlers: Any? = null

    /**
     * First slot, filled by variant: the shared PermissionGuard, a factory, a scanner, a fetcher,
     * an event bus or a lower bound.
     */
    @JvmField
    var guard: Any? = null

    /**
     * Variant 8 backs getOrCompute: the factory produces values for missing keys.
     */
    constructor(factory: Function1<Any?, Any?>?) {
        variant = 8
        guard = factory
        activeActivityHandlers = ConcurrentHashMap<Any?, Any?>()
    }

    override fun checkPermission(context: Context?, permissionName: String?, reqCode: String?): Int {
        return checkPermission(context, permissionName, reqCode, false)
    }

    /**
     * Codes: -8 for an unknown name, -13 or -14 for a granted or denied "__checkOnly" probe, -7
     * when denied and refused forever, -4 when only denied, and 2 otherwise. A permission whose
     * getPermissions is null returns 2 for any reqCode, so a "__checkOnly" probe on it also gives
     * 2, not -13.
     */
    override fun checkPermission(
        context: Context?,
        permissionName: String?,
        reqCode: String?,
        forService: Boolean
    ): Int {
        val permissionGuard = guard as PermissionGuard
        permissionGuard.getContext(context)
        // A check without a context (as the clipboard bridge's second check) registers nothing.
        context?.let { PermissionLifecycleCallbacks.getInstance().register(it) }
        val pm: AbstractPermission = permissionGuard.getPermission(permissionName) ?: return -8
        if (pm.getPermissions() != null) {
            if ("__checkOnly" == reqCode) {
                return if (pm.checkSysPermission()) -13 else -14
            }
            if (!pm.checkSysPermission()) {
                return if (pm.isRefusedForever()) -7 else -4
            }
        }
        return 2
    }

    /**
     * Variant 1 starts two empty ordered maps, and variant 7 leaves both fields null. Any other
     * value, such as the 0 that getInstance uses, sets up weak per-activity queues and the shared
     * guard.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            1 -> {
                guard = LinkedHashMap<Any?, Any?>()
                activeActivityHandlers = LinkedHashMap<Any?, Any?>()
            }
            7 -> {
            }
            else -> {
                activeActivityHandlers = WeakHashMap<Any?, Any?>()
                guard = PermissionGuardHolder.guard
            }
        }
    }

    /**
     * Variant 4: the checks stay in this fixed order, with the throttle check on the scanner last.
     */
    constructor(scanner: Api21Scanner?) {
        variant = 4
        guard = scanner
        activeActivityHandlers = Arrays.asList<ScanCheck>(
            ScanPreconditionCheck(2),
            ScanPreconditionCheck(3), ScanPreconditionCheck(4),
            ScanPreconditionCheck(1), ScanPreconditionCheck(0),
            ScanThrottleCheck(scanner)
        )
    }

    constructor(beaconService: BeaconService?) {
        variant = 6
        activeActivityHandlers = beaconService
        guard = null
    }

    constructor(failover: FailoverController?, fetcher: TimerFetcher?) {
        variant = 5
        activeActivityHandlers = failover
        guard = fetcher
    }

    /**
     * Variant 9: e uses the q cache together with this factory.
     */
    constructor(serializerFactory: n?) {
        variant = 9
        guard = serializerFactory
        activeActivityHandlers = q()
    }

    constructor(lower: androidx.core.graphics.c?, upper: androidx.core.graphics.c?) {
        variant = 2
        guard = lower
        activeActivityHandlers = upper
    }

    constructor(pageFetcher: l0?, retryEventBus: EventBus) {
        variant = 3
        activeActivityHandlers = pageFetcher
        guard = retryEventBus
    }

    /**
     * Variant 3: sends Unit on the retry event bus.
     */
    override fun a() {
        (guard as EventBus).send(Unit)
    }

    override fun onPermissionResult(activity: PermissionRequestActivity, permissions: Array<String>, results: IntArray?) {
    }

    /**
     * After a rationale, the permissions are requested from the activity with request code 1001.
     */
    override fun onPermissionRationale(activity: PermissionRequestActivity, perms: Array<String>) {
        (guard as PermissionGuard).getSys().javaClass
        activity.requestPermissions(perms, 1001)
    }

    /**
     * Runs the check through the shared executor rather than on the calling thread, and hands this
     * guard to the task.
     */
    override fun checkPermissionAsync(
        context: Context?,
        perm: String?,
        reqCode: String?,
        callback: IPermissionCallback?
    ) {
        Jarvis.obtainExecutor()
            .execute(PermissionTask(this, reqCode, perm, callback, context))
    }

    override fun d() {
        (activeActivityHandlers as l0).d.e(true)
    }

    // Returns the cached serializer result for the class and its type arguments, creating it once.
    override fun e(kClass: kotlin.reflect.KClass<Any>, types: ArrayList<KType>): Result<kotlinx.serialization.a<Any?>?> {
        val o = (activeActivityHandlers as q).get(kClass.java)
        val reference = o as U
        // The class's table sits behind a soft reference. If the collector clears it, a new empty
        // table is made under a lock on the reference, and cached results for that class start
        // over.
        var cached: Any? = reference.a.get()
        if (cached == null) {
            synchronized(reference) {
                cached = reference.a.get()
                if (cached == null) {
                    val entry = Z()
                    cached = entry
                    reference.a = SoftReference(entry)
                }
            }
        }
        val cacheEntry = cached as Z
        // The key is the list of wrapped type arguments, so one class with different arguments
        // gets separate slots.
        val wrappedTypes = types.map { K(it) }
        val serializers = cacheEntry.a as ConcurrentHashMap<Any?, Any?>
        var existing: Any? = serializers[wrappedTypes]
        if (existing == null) {
            // Failures are cached as well, so a factory call that threw is not tried again for the
            // same key.
            val created: Result<kotlinx.serialization.a<Any?>?> = try {
                Result.success((guard as n).n(kClass, types) as kotlinx.serialization.a<Any?>)
            } catch (e1: Throwable) {
                Result.failure(e1)
            }
            // If two threads race, both may build a result, but putIfAbsent keeps the first one
            // and both callers return it.
            existing = serializers.putIfAbsent(wrappedTypes, created)
            if (existing == null) {
                existing = created
            }
        }
        return existing as Result<kotlinx.serialization.a<Any?>?>
    }

    /**
     * Simple callbacks get the result on the main thread, called directly when already there and
     * otherwise posted through the main handler. Any other callback is called on the current
     * thread and must not be null.
     */
    fun dispatchResult(
        pgcode: String?,
        perm: String?,
        callback: IPermissionCallback?,
        result: Int,
        requestCode: Int
    ) {
        if (callback is SimplePermissionCallback) {
            if (Thread.currentThread() === Looper.getMainLooper().thread) {
                callback.onResult(perm, result)
                return
            }
            (guard as PermissionGuard).mMainHandler
                .post(CallbackResultTask(callback, perm, result, 1))
            return
        }
        callback!!.onResult(perm, result)
    }

    /**
     * This get-or-create takes no lock: under a race the factory can run more than once for a key,
     * but every caller gets the first stored value.
     */
    fun getOrCompute(key: Class<*>): Any? {
        val cache = activeActivityHandlers as ConcurrentHashMap<Any?, Any?>
        val current = cache[key]
        if (current == null) {
            val created = (guard as Function1<Any?, Any?>).invoke(key)
            val previous = cache.putIfAbsent(key, created)
            if (previous == null) {
                return created
            }
            return previous
        }
        return current
    }

    /**
     * Privacy mode is not supported here: this returns false, listener registration returns false,
     * and setting or unregistering does nothing.
     */
    override fun isPrivacyMode(context: Context?): Boolean {
        return false
    }

    /**
     * The beacon constructor leaves guard null, so the message with what 3 carries whatever guard
     * holds at call time.
     */
    fun notifyBeacon() {
        val message = Message.obtain()
        message.what = 3
        message.obj = guard as BeaconData?
        (activeActivityHandlers as BeaconService).handler.sendMessage(message)
    }

    override fun registerPermissionGrantListener(
        permissionName: String?,
        callback: IPermissionCallback?
    ) {
        (guard as PermissionGuard).registerGrantListener(permissionName, callback)
    }

    override fun registerPrivacyModeListener(context: Context?, listener: PrivacyModeListener?): Boolean {
        return false
    }

    override fun requestPermission(
        activity: Activity?, perm: String?, pgcode: String?, callback: IPermissionCallback?
    ) {
        (guard as PermissionGuard).getContext(activity)
        // An unknown permission is answered at once with -8 and request code -1, and nothing is
        // registered or queued.
        if ((guard as PermissionGuard).getPermission(perm) == null) {
            dispatchResult(pgcode, perm, callback, -8, -1)
            return
        }
        PermissionLifecycleCallbacks.getInstance().register(activity!!)
        // One queue per activity is created lazily under the lock on this, and the weak map lets
        // it go once the activity is collected.
        val handler: PermissionRequestQueue = synchronized(this) {
            val handlers = activeActivityHandlers as WeakHashMap<Any?, Any?>
            var existing = handlers[activity] as PermissionRequestQueue?
            if (existing == null) {
                existing = PermissionRequestQueue(this, activity)
                handlers[activity] = existing
            }
            existing
        }
        val r = PermissionRequest()
        r.permissionName = perm
        r.rationaleTitle = pgcode
        r.callback = callback
        // The request reaches the queue on the main thread, directly if already there and
        // otherwise through the main handler.
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            dispatchRequest(handler, r)
            return
        }
        (guard as PermissionGuard).mMainHandler.post(ActionTask(this, handler, r))
    }

    override fun setPrivacyMode(context: Context?, privacyMode: Boolean) {
    }

    /**
     * Variant 2 prints as Bounds{lower=… upper=…}; every other variant uses the default.
     */
    override fun toString(): String {
        return when (variant) {
            2 -> "Bounds{lower=" + (guard as androidx.core.graphics.c?) + " upper=" + (activeActivityHandlers as androidx.core.graphics.c?) + "}"
            else -> super.toString()
        }
    }

    override fun unregisterPermissionGrantListener(
        permissionName: String?,
        callback: IPermissionCallback?
    ) {
        (guard as PermissionGuard).unRegisterGrantListener(permissionName, callback)
    }

    override fun unregisterPrivacyModeListener(context: Context?, listener: PrivacyModeListener?) {
    }

    companion object {
        @JvmField
        @Volatile
        var instance: DefaultPermissionGuard? = null

        @JvmStatic
        fun dispatchRequest(handler: PermissionRequestQueue, request: PermissionRequest) {
            // The request is queued and processing started only while the queue's activity is
            // still reachable; otherwise it is dropped and its callback is never called.
            synchronized(handler) {
                if (handler.activityRef.get() != null) {
                    handler.pendingRequests.add(request)
                    handler.processNext()
                    return
                }
            }
        }

        /**
         * The shared instance is created lazily with variant 0, so it takes the default permission
         * role.
         */
        @JvmStatic
        fun getInstance(): DefaultPermissionGuard {
            if (instance == null) {
                synchronized(DefaultPermissionGuard::class.java) {
                    if (instance == null) {
                        instance = DefaultPermissionGuard(0)
                    }
                }
            }
            return instance!!
        }
    }
}
