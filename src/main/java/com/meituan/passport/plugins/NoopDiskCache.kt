/*
 * Gathers several callback interfaces into one class whose members either do nothing or return
 * fixed results, so one shared object can be passed wherever those interfaces are required. The
 * key lookup b returns null, and the other two key methods have empty bodies, so nothing is ever
 * stored. The error action prints the stack trace of what it receives. The companion holds a
 * lazily built singleton and a helper that builds a navigation back-stack entry with a fresh
 * random id.
 */
package com.meituan.passport.plugins

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import com.meituan.android.privacy.interfaces.PrivacyCallbackMarker as PrivacyCallback
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule
import com.vivo.push.restructure.request.IPushRequestCallback
import com.xiaomi.push.service.G
import java.io.File
import java.util.UUID
import rx.functions.Action1

class NoopDiskCache : com.bumptech.glide.load.engine.cache.a, Action1<Any?>, PrivacyCallback, SkyeyeModule,
        IPushRequestCallback<Int> {

    /**
     * The argument is cast to Throwable before printing, so a value of any other type raises
     * ClassCastException here.
     */
    override fun call(throwable: Any?) {
        (throwable as Throwable).printStackTrace()
    }

    /*
     * 无效的 Disk Cache：实现接口但没有任何效果
     */

    override fun b(key: com.bumptech.glide.load.b): File? {
        // A null file means every lookup misses, since c never stores anything.
        return null
    }

    override fun onSuccess(result: Int?) {
    }

    override fun c(key: com.bumptech.glide.load.b, info: G) {
        // do nothing
    }

    override fun onError(code: Int) {
    }

    override fun d(key: com.bumptech.glide.load.b) {
        // do nothing
    }

    companion object {
        @JvmField
        @Volatile
        var instance: NoopDiskCache? = null

        @JvmStatic
        fun getInstance(): NoopDiskCache {
            // Double-checked locking: the outer check skips the lock once the instance is set, and
            // the inner check stops two threads that both saw null from building two instances;
            // @Volatile makes the write visible to other threads.
            if (instance == null) {
                synchronized(NoopDiskCache::class.java) {
                    if (instance == null) {
                        instance = NoopDiskCache()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun createNavBackStackEntry(
            context: Context,
            destination: NavDestination,
            bundle: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each call gets a new UUID string as the entry id, so two entries built from the same
            // destination and bundle are still distinct; the last argument is always passed as
            // null.
            return NavBackStackEntry.create(
                context,
                destination,
                bundle,
                hostLifecycleState,
                viewModelStoreProvider,
                UUID.randomUUID().toString(),
                null,
            )
        }
    }
}
