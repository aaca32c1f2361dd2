/*
 * Bundles several unrelated roles into one class: the kind field and two untyped slots, primary
 * and secondary, decide what each method casts them to, so a method works only on an instance
 * built for its role. A kind-0 instance, made once through getInstance, reads the current process
 * name from the running-process list. A kind-3 instance is a size-bounded memory cache that passes
 * oversized entries to a weak cache, and a kind-4 instance hands out a lazily built animation. The
 * overrides that take a window index map it through resolveMediaPeriodId before posting an event
 * to the secondary's handler; the Retrofit callbacks either report a check result (kind 6) or
 * re-dispatch onto the call's executor.
 */
package com.sankuai.meituan.location.collector.utils

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import androidx.compose.foundation.lazy.layout.W
import androidx.compose.ui.node.E
import androidx.compose.ui.node.n
import androidx.compose.ui.p
import androidx.media3.exoplayer.U
import androidx.media3.exoplayer.V
import androidx.media3.exoplayer.X
import androidx.media3.exoplayer.Y
import androidx.media3.exoplayer.e0
import androidx.media3.exoplayer.source.C
import androidx.media3.exoplayer.source.u
import androidx.media3.exoplayer.source.y
import com.meituan.android.common.horn.AnimationAdapter
import com.meituan.android.common.locate.util.LogUtils
import com.meituan.android.httpdns.WeakCache
import com.meituan.metrics.exitinfo.DispatchRunnable
import com.meituan.passport.exception.monitor.CheckCallback
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.Callback
import com.sankuai.meituan.retrofit2.ExecutorCall
import com.sankuai.meituan.retrofit2.Response
import java.io.IOException
import java.util.LinkedHashMap

class ProcessInfoProvider : C, androidx.media3.exoplayer.drm.e, coil3.memory.f, com.bumptech.glide.request.animation.c, Callback<Any?>, kotlin.reflect.jvm.internal.impl.serialization.deserialization.e {
    
    companion object {
        @JvmField
        @Volatile
        var instance: ProcessInfoProvider? = null
        
        /**
         * Lazily creates the kind-0 instance under a class-level lock, checking null again inside
         * so racing threads build only one. The context from the first call wins, and later
         * contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): ProcessInfoProvider? {
            if (null == instance) {
                synchronized(ProcessInfoProvider::class.java) {
                    if (null == instance) {
                        instance = ProcessInfoProvider(context)
                    }
                }
            }
            return instance
        }

        /**
         * Recursively visits node and every descendant returned by w(), always resetting b0_2 to
         * false, and for qualifying nodes first walks their p chain for entries flagged with bit
         * 0x100 (256).
         */
        @JvmStatic
        fun invalidateTree(node: E) {
            val interceptor = node.y_2
            // The chain walk runs only when interceptor.c is 5, both interceptor flags e and d are
            // false, c0 is false and F() returns true; otherwise only the flag reset and recursion
            // happen.
            if (interceptor.c == 5 && !interceptor.e && !interceptor.d && !node.c0 && node.F()) {
                var spec2: p? = node.x_2.f_3 as p
                // If the head's d_3 lacks bit 0x100, the whole chain is skipped without visiting
                // any element.
                if (spec2!!.d_3 and 0x100 != 0) {
                    while (null != spec2) {
                        if (spec2.c_3 and 0x100 != 0) {
                            // rootRef is an explicit stack for the depth-first walk, allocated
                            // only when an element has two or more flagged children.
                            var rootRef: androidx.compose.runtime.collection.d<p>? = null
                            var childRef: p? = spec2
                            while (null != childRef) {
                                // Leaf case: y0 receives the value f.t computes for this element
                                // with the same 256 mask.
                                if (childRef is androidx.compose.ui.node.p) {
                                    val m = androidx.compose.ui.node.f.t(childRef, 256)
                                    childRef.y0(m)
                                } else if (childRef.c_3 and 0x100 != 0 && childRef is n) {
                                    // Scans o_2 and its f_3 successors, counting those with bit
                                    // 0x100 in c_3.
                                    var children: p? = childRef.o_2
                                    var count = 0
                                    while (null != children) {
                                        if (children.c_3 and 0x100 != 0) {
                                            ++count
                                            // With exactly one flagged child the walk moves
                                            // straight to it without touching the stack, for
                                            // example a single-child chain never allocates
                                            // rootRef.
                                            if (count == 1) {
                                                childRef = children
                                            } else {
                                                // From the second flagged child on, both the pending
                                                // first child and each later one are pushed; for
                                                // three flagged children the stack receives all
                                                // three and childRef becomes null.
                                                val childRefRef: androidx.compose.runtime.collection.d<p>
                                                if (null != rootRef) {
                                                    childRefRef = rootRef
                                                } else {
                                                    childRefRef =
                                                        androidx.compose.runtime.collection.d(
                                                            arrayOfNulls<p>(16)
                                                        )
                                                    rootRef = childRefRef
                                                }
                                                if (null != childRef) {
                                                    childRefRef.b(childRef)
                                                    childRef = null
                                                }
                                                childRefRef.b(children)
                                            }
                                        }
                                        children = children.f_3
                                    }
                                    // A single flagged child was already assigned to childRef, so
                                    // the loop continues with it instead of popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Pops the next element from rootRef; when nothing remains, f.f is
                                // expected to yield null and the inner loop ends.
                                childRef = androidx.compose.ui.node.f.f(rootRef)
                            }
                        }
                        // The outer walk stops at the first element whose d_3 lacks bit 0x100;
                        // otherwise it advances along f_3.
                        if (spec2.d_3 and 0x100 == 0) {
                            break
                        }
                        spec2 = spec2.f_3
                    }
                }
            }
            node.b0_2 = false
            val children2 = node.w()
            val size = children2.c
            // Children are read by index from the backing array a, bounded by the count c, so
            // slots past c are never touched.
            if (size > 0) {
                val n = children2.a
                var i = 0
                do {
                    invalidateTree(n[i] as E)
                } while (++i < size)
            }
        }
    }

    /**
     * Kind-0 setup: any failure while querying running processes is logged and leaves the name
     * unresolved instead of throwing.
     */
    constructor(context: Context) {
        kind = 0
        var currentProcessName: String? = null
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mine = android.os.Process.myPid()
            // getRunningAppProcesses can return null, in which case no name is found; the first
            // entry whose pid equals this process's pid supplies it.
            val processInfoList = activityManager.getRunningAppProcesses()
            if (processInfoList != null) {
                for (processInfo in processInfoList) {
                    if (processInfo.pid == mine) {
                        currentProcessName = processInfo.processName
                        break
                    }
                }
            }
        } catch (th: Throwable) {
            LogUtils.log(ProcessInfoProvider::class.java, th)
        }
        primary = currentProcessName
        // An unresolved name becomes an empty string, so primary always holds a non-null String
        // for kind 0.
        if (currentProcessName == null) {
            primary = ""
        }
        val processName = primary as String
        // Derives an underscore form by replacing colons and dots, for example "com.example:push"
        // becomes "com_example_push".
        secondary = processName.replace(":", "_").replace(".", "_")
        // The process counts as the main one only when its name equals the package name exactly,
        // so ":"-suffixed processes log false.
        val accurateMainProcess =
            TextUtils.equals(context.getPackageName(), processName)
        LogUtils.d("ProcessInfoProvider processName:" + processName + "isMain:" + accurateMainProcess)
    }

    // Builds an access-ordered size-bounded cache; entries too large for it go to the weak cache.
    constructor(maxSize: Long, weakCache: WeakCache) {
        // Kind-3: primary holds the weak cache for oversized entries and secondary the bounded
        // store.
        kind = 3
        primary = weakCache
        val cache = W()
        cache.d = this
        cache.a = maxSize
        // Access order (third argument true) makes each get or put move the key to the tail, so
        // the head holds the least recently used entry.
        cache.c = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        // The size check runs after the store is built, so a non-positive maxSize throws before
        // secondary is assigned.
        if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        secondary = cache
    }

    /**
     * Expects primary to be an X. Returns the window index shifted by X.d and, when a period id is
     * given, an id rebuilt from it; null means the given id matched no entry in X.c.
     */
    fun resolveMediaPeriodId(
        windowIndex: Int,
        mediaPeriodId: y?,
    ): Pair<Any?, y?>? {
        val s = primary as X
        var adjMediaPeriodId: y? = null
        // A null mediaPeriodId skips the search and yields a null id in the pair, never a null
        // result.
        if (mediaPeriodId != null) {
            var i = 0
            while (true) {
                if (i >= s.c.size) {
                    break
                }
                val info = s.c[i] as y
                // Entries are matched only on their d value; the first match ends the search.
                if (info.d != mediaPeriodId.d) {
                    i++
                    continue
                } else {
                    val oldPeriodUid = e0.k
                    // The new id comes from mediaPeriodId.a applied to a Pair of X.b and the
                    // original id's a value.
                    adjMediaPeriodId =
                        mediaPeriodId.a(
                            Pair.create(
                                s.b,
                                mediaPeriodId.a
                            )
                        )
                    break
                }
            }
            if (adjMediaPeriodId == null) {
                return null
            }
        }
        // Example: with X.d equal to 2, window index 3 becomes 5.
        return Pair.create(windowIndex + s.d, adjMediaPeriodId)
    }

    /**
     * Like D, i, j and m below, resolves the ids first and drops the event when resolution returns
     * null; otherwise it posts a V carrying the error and cancel flag to the secondary Y's handler
     * i.
     */
    override fun A(
        windowIndex: Int,
        mediaPeriodId: y?,
        loadEventInfo: androidx.media3.exoplayer.source.p,
        mediaLoadData: u,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val pair = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as Y).i.c(
                V(
                    this,
                    pair,
                    loadEventInfo,
                    mediaLoadData,
                    error,
                    wasCanceled,
                    0
                )
            )
        }
    }

    /**
     * Posts a U tagged 0; i and m post U with tags 2 and 1, and j posts an androidx.emoji2.text.l
     * tagged 4.
     */
    override fun D(
        windowIndex: Int,
        mediaPeriodId: y?,
        loadEventInfo: androidx.media3.exoplayer.source.p,
        mediaLoadData: u,
    ) {
        val pair = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as Y).i.c(
                U(
                    this,
                    pair,
                    loadEventInfo,
                    mediaLoadData,
                    0
                )
            )
        }
    }

    override fun i(
        windowIndex: Int,
        mediaPeriodId: y?,
        loadEventInfo: androidx.media3.exoplayer.source.p,
        mediaLoadData: u,
    ) {
        val pair = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as Y).i.c(
                U(
                    this,
                    pair,
                    loadEventInfo,
                    mediaLoadData,
                    2
                )
            )
        }
    }

    override fun j(
        windowIndex: Int,
        mediaPeriodId: y?,
        mediaLoadData: u,
    ) {
        val pair = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as Y).i.c(
                androidx.emoji2.text.l(
                    this,
                    pair,
                    mediaLoadData,
                    4
                )
            )
        }
    }

    override fun m(
        windowIndex: Int,
        mediaPeriodId: y?,
        loadEventInfo: androidx.media3.exoplayer.source.p,
        mediaLoadData: u,
    ) {
        val pair = resolveMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            (secondary as Y).i.c(
                U(
                    this,
                    pair,
                    loadEventInfo,
                    mediaLoadData,
                    1
                )
            )
        }
    }

    /**
     * Kind-4: the three-argument constructor takes secondary before primary, so this stores the
     * adapter in primary and leaves secondary null until g fills it.
     */
    constructor(adapter: com.bumptech.glide.request.animation.a) : this(4, null, adapter)

    /**
     * Returns the shared d.a for foreground-required or non-first resources; only a first resource
     * without the foreground requirement gets the AnimationAdapter, built once from primary and
     * cached in secondary.
     */
    override fun g(
        requiresForeground: Boolean,
        isFirstResource: Boolean,
    ): com.bumptech.glide.request.animation.b {
        return if (requiresForeground || !isFirstResource) {
            com.bumptech.glide.request.animation.d.a
        } else {
            (secondary
                ?: AnimationAdapter(primary as com.bumptech.glide.request.animation.a)
                    .also { secondary = it }) as AnimationAdapter
        }
    }

    /**
     * Kind 6 reports the failure to the CheckCallback in secondary; every other kind posts a
     * DispatchRunnable tagged 18 with the throwable to the callback executor of the ExecutorCall
     * in secondary.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable?) {
        when (kind) {
            // For kind 6, primary is the request code, and throwable must be non-null because its
            // message is read with !!.
            6 -> {
                val requestCode = primary as String
                org.slf4j.helpers.h.v(
                    "RetrofitNetworkHelperImpl",
                    "postForMtsiCheck, onFailure, requestCode = " + requestCode + ", reason = " + throwable!!.message
                )
                val context = com.meituan.android.yoda.util.ResourceUtils.appContext
                // The error carries code 1210000 and the localized network-error string as its
                // message.
                val error = com.meituan.android.yoda.retrofit.Error(1210000)
                error.code = 1210000
                error.message = com.meituan.android.yoda.util.ResourceUtils.getString(com.sankuai.gn.android.intermedia.R.string.yoda_network_error)
                (secondary as CheckCallback).onError(requestCode, error)
            }
            else -> {
                (secondary as ExecutorCall).callbackExecutor.execute(
                    DispatchRunnable(
                        18,
                        this,
                        throwable,
                        false
                    )
                )
            }
        }
    }

    /**
     * Other kinds mirror onFailure, posting the response in a DispatchRunnable tagged 17 instead.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>?) {
        when (kind) {
            6 -> {
                val builder = StringBuilder("postForMtsiCheck, onResponse, requestCode = ")
                val requestCode = primary as String
                com.huawei.hms.adapter.a.w(builder, requestCode, "RetrofitNetworkHelperImpl")
                // Only a non-null response with HTTP status 200 reaches onSuccess; any other
                // status or a null response produces no callback.
                if (response != null) {
                    val callback = secondary as CheckCallback
                    if (response.code() == 200) {
                        callback.onSuccess(response.body(), requestCode)
                    }
                }
            }
            else -> {
                (secondary as ExecutorCall).callbackExecutor.execute(
                    DispatchRunnable(
                        17,
                        this,
                        response,
                        false
                    )
                )
            }
        }
    }

    /**
     * Removes the key from the bounded store; when an entry existed, b_3 is recomputed from c()
     * minus d(key, entry) and b is called with a null replacement.
     */
    override fun a(key: coil3.memory.a): Boolean {
        val m = secondary as W
        val simpleName = (m.c as LinkedHashMap<Any?, Any?>).remove(key)
        if (simpleName != null) {
            m.b_3 = m.c() - m.d(key, simpleName)
            m.b(key, simpleName, null)
        }
        return simpleName != null
    }

    /**
     * Reports the current size as returned by W.c().
     */
    override fun b(): Long {
        return (secondary as W).c()
    }

    /**
     * Entries no larger than maxSize stay in the bounded store; larger ones go to the weak cache.
     * For example, with maxSize 100 a size of 150 is never kept in the bounded store.
     */
    override fun c(key: coil3.memory.a, bitmap: coil3.j, extras: Map<*, *>, size: Long) {
        val m = secondary as W
        val maxSize = m.a
        val entries = m.c as LinkedHashMap<Any?, Any?>
        if (size <= maxSize) {
            val ex = coil3.memory.d(bitmap, extras, size)
            // Storing a new value for an existing key returns the old entry, whose size must be
            // taken back out.
            val previous = entries.put(key, ex)
            val currentSize = m.c()
            m.b_3 = m.d(key, ex) + currentSize
            // Example: replacing a 20-unit entry with a 30-unit one first adds 30, then subtracts
            // 20, for a net change of 10.
            if (previous != null) {
                m.b_3 = m.c() - m.d(key, previous)
                m.b(key, previous, ex)
            }
            // e is called with maxSize after every insert.
            m.e(m.a)
        } else {
            // A stale bounded entry for the same key is dropped, so lookups cannot return it
            // instead of the new oversized value.
            val removed = entries.remove(key)
            if (removed != null) {
                m.b_3 = m.c() - m.d(key, removed)
                m.b(key, removed, null)
            }
            val m2 = primary as WeakCache
            m2.set(key, bitmap, extras, size)
        }
    }

    /**
     * A lookup through the access-ordered map also refreshes the key's recency; a miss returns
     * null, and a hit returns a new b built from the entry's a and b values.
     */
    override fun d(key: coil3.memory.a): coil3.memory.b? {
        val cached = ((secondary as W).c as LinkedHashMap<Any?, Any?>)[key] as coil3.memory.d?
        if (cached != null) {
            return coil3.memory.b(cached.a, cached.b)
        }
        return null
    }

    /**
     * Passes the given size straight to e.
     */
    override fun f(size: Long) {
        (secondary as W).e(size)
    }

    /**
     * Asks the finder in primary for class data at the version held in f.g; when none is found the
     * result is null, otherwise the deserializer in secondary builds the result from that data.
     */
    override fun e(classId: kotlin.reflect.jvm.internal.impl.name.b): kotlin.reflect.jvm.internal.impl.serialization.deserialization.d? {
        val deserializer = this.secondary as kotlin.reflect.jvm.internal.impl.load.kotlin.e
        deserializer.c().c
        val version = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.f.g
        val readClassDataFrom =
            kotlin.coroutines.f.n(primary as AnimationAdapter, classId, version)
                ?: return null
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c.a(readClassDataFrom.a).equals(classId)
        return deserializer.f(readClassDataFrom)
    }

    /**
     * Kind 9 gets a coroutine Mutex in primary and an empty map in secondary; any other kind gets
     * a 16-slot vector in primary and a null secondary.
     */
    constructor(kind: Int) : this(kind, null, null) {
        if (kind == 9) {
            this.primary = kotlinx.coroutines.sync.Mutex()
            this.secondary = LinkedHashMap<Any, Any>()
        } else {
            this.primary = androidx.compose.runtime.collection.d(arrayOfNulls<E>(16))
        }
    }

    /**
     * Parameter order is kind, secondary, primary, the reverse of the field names' usual order;
     * callers must pass secondary first.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Takes primary before secondary; the Boolean only selects this overload.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, marker: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Clearing passes -1 to e.
     */
    override fun clear() {
        (secondary as W).e(-1L)
    }

    // Selects which of the roles above this instance serves.
    @JvmField
    val kind: Int

    /**
     * Role-specific payload: the process name, weak cache, adapter, request code, finder, mutex, X
     * or vector, depending on kind.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Role-specific companion: the underscore name, bounded store, cached AnimationAdapter,
     * CheckCallback, ExecutorCall, deserializer, map or Y handler, depending on kind.
     */
    @JvmField
    var secondary: Any? = null

}
