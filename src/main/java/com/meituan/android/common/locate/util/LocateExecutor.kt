/*
 * Packs several unrelated jobs into one class whose two untyped fields, state and factory, take a
 * different role depending on which constructor filled them. Every method casts those fields back
 * to the type it expects, so a method works only on an instance built for it. The capacity
 * constructor builds either a counted state flow, which emit feeds, or a single-thread executor.
 * The one-function constructor backs f, a per-class serializer cache. The companion keeps a lazily
 * built shared instance and a static executor that singleExecutor rebuilds on demand.
 */
package com.meituan.android.common.locate.util

import android.text.TextUtils
import com.dianping.nvnetwork.Request
import com.dianping.nvnetwork.cache.CacheEntry
import com.dianping.nvnetwork.cache.BaseCache
import com.sankuai.android.jarvis.Jarvis
import java.lang.ref.SoftReference
import java.lang.reflect.Method
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.internal.U
import kotlinx.serialization.internal.l0
import rx.functions.Func1
import kotlinx.coroutines.flow.drop

class LocateExecutor : Func1<Any?, Any?>, io.ktor.client.plugins.logging.g, l0 {
    @JvmField
    var state: Any? = null

    @JvmField
    var factory: Any? = null

    constructor(state: Any?, factory: Any?) {
        this.state = state
        this.factory = factory
    }

    constructor(capacity: Int) {
        when (capacity) {
            // Capacity 3 starts the flow at index Int.MIN_VALUE with a null value, so the first
            // emit stores index Int.MIN_VALUE + 1; factory gets the same values through drop(0),
            // which skips nothing.
            3 -> {
                val h = MutableStateFlow(Pair(Int.MIN_VALUE, null))
                this.state = h
                this.factory = h.drop(0)
            }

            else -> {
                // Any other capacity, including the 0 the companion uses, builds one worker thread
                // with a 1000-task queue and keeps the thread factory in factory so singleExecutor
                // can reuse it.
                val threadFactory = androidx.core.provider.k(1)
                this.factory = threadFactory
                try {
                    this.state = Jarvis.newThreadPoolExecutor(
                        "Locate-single", 1, 1, 1L,
                        TimeUnit.MINUTES, LinkedBlockingQueue(1000), threadFactory
                    )
                } catch (e: Throwable) {
                    LogUtils.log(e)
                }
                if (this.state as ThreadPoolExecutor? == null) {
                    // A failed Jarvis pool is only logged and leaves state null, so a pool of the
                    // same sizes is built here. Either way, allowCoreThreadTimeOut then lets the
                    // single thread end after one idle minute.
                    this.state = LoggingThreadPool(
                        1,
                        1, 1L, TimeUnit.MINUTES, LinkedBlockingQueue(1000), factory as androidx.core.provider.k
                    )
                }
                (this.state as ThreadPoolExecutor).allowCoreThreadTimeOut(true)
            }
        }
    }

    constructor(serialSerializerProvider: Function1<Any?, Any?>) {
        this.state = serialSerializerProvider
        this.factory = kotlinx.serialization.internal.q()
    }

    constructor()

    /**
     * Replaces the shared executor when it is null or shut down, with one thread, a 256-task queue
     * and no keep-alive. The lock is this instance, not the class. If factory does not hold the
     * thread factory, the cast fails, the error is logged and null is returned.
     */
    @Synchronized
    fun singleExecutor(): ThreadPoolExecutor? {
        return try {
            if (executor as ThreadPoolExecutor? == null || (executor as ThreadPoolExecutor).isShutdown) {
                executor =
                    LoggingThreadPool(
                        1, 1, 0L, TimeUnit.MINUTES,
                        LinkedBlockingQueue(256), factory as androidx.core.provider.k
                    )
            }
            executor as ThreadPoolExecutor
        } catch (throwable: Throwable) {
            LogUtils.log(throwable)
            null
        }
    }

    /**
     * state must be a ValuePair; both values are written into it and factory is returned cast to
     * the result type.
     */
    fun setValues(first: Any?, second: Any?): Any? {
        val pair = state as ValuePair
        pair.first = first
        pair.second = second
        return factory as com.airbnb.lottie.B?
    }

    /**
     * Builds a response from the cached entry for the request in state. When an entry existed but
     * the response is not successful, the entry is evicted under the request's cacheKey, or under
     * its url when cacheKey is empty.
     */
    override fun call(p0: Any?): Any? {
        val entry = p0 as CacheEntry?
        val baseCache: BaseCache? = factory as BaseCache?
        val request = state as Request
        val response = baseCache!!.buildResponse(request, entry)
        if (entry != null && !response.isSuccess) baseCache.removeEntry(if (TextUtils.isEmpty(request.cacheKey())) request.url() else request.cacheKey())
        return response
    }

    /**
     * A result code of 0 posts a task carrying the callback and result.a; any other code posts one
     * carrying the code and the callback. Both go through the executor in factory.
     */
    fun dispatchResult(result: androidx.core.provider.g) {
        val resultCode = result.b
        val handlerExecutor = factory as androidx.core.provider.l
        val callback = state as androidx.activity.result.contract.a
        if (resultCode == 0) {
            handlerExecutor.execute(androidx.core.app.b(3, callback, result.a))
            return
        }
        handlerExecutor.execute(androidx.core.provider.a(resultCode, 0, callback))
    }

    /**
     * Raising the index on each call makes every assignment differ from the current value, so a
     * repeated nextValue still updates a state flow, which ignores equal values. The index wraps
     * from Int.MAX_VALUE to Int.MIN_VALUE.
     */
    fun emit(nextValue: Any?) {
        val flow2 = state as MutableStateFlow<Any?>
        val oldStateAndIndex = flow2.value as Pair<*, *>
        val newStateAndIndex = Pair((oldStateAndIndex.first as Number).toInt() + 1, nextValue)
        flow2.value = newStateAndIndex
    }

    /**
     * A cleared or empty soft reference is refilled from the provider in state. The second read
     * under the holder's lock stops two threads from both calling the provider for one class while
     * the reference stays live.
     */
    override fun f(c: kotlin.reflect.KClass<*>): kotlinx.serialization.a<*>? {
        val found: Any = (factory as kotlinx.serialization.internal.q).get(c.java)
        val value = found as U
        var value1 = value.a.get()
        if (value1 == null) {
            synchronized(value) {
                value1 = value.a.get()
                if (value1 == null) {
                    value1 = kotlinx.serialization.internal.k(
                        (state as Function1<Any?, Any?>).invoke(
                            c
                        ) as kotlinx.serialization.a<*>?
                    )
                    value.a = SoftReference(value1)
                }
            }
        }
        return (value1 as kotlinx.serialization.internal.k).a
    }

    /**
     * When factory holds a method, it is invoked statically with the tag "Ktor Client". If it is
     * null or the call throws, the message goes to the logger in state instead.
     */
    override fun log(message: String) {
        val logger = state as io.ktor.client.plugins.logging.g
        val logMethod = factory as Method?
        if (logMethod == null) {
            logger.log(message)
        } else try {
            logMethod.invoke(null, "Ktor Client", message)
        } catch (_: Throwable) {
            logger.log(message)
        }
    }

    companion object {
        @JvmField
        var executor: LoggingThreadPool? = null

        @Volatile
        @JvmField
        var instance: LocateExecutor? = null

        /**
         * The volatile field lets readers skip the lock once it is set, and the check inside the
         * lock stops concurrent first callers from each building an executor.
         */
        @JvmStatic
        @get:JvmName("getInstance")
        val isolationStatesHolder: LocateExecutor
            get() {
                if (instance == null) {
                    synchronized(LocateExecutor::class.java) {
                        if (instance == null) {
                            instance = LocateExecutor(0)
                        }
                    }
                }
                return instance!!
            }
    }
}
