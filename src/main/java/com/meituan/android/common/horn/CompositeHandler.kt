/*
 * Bundles unrelated callbacks into one class whose behaviour depends on what the single target
 * field holds: a FileLock, a TunnelKit, a ClassLoader, a SnackbarLayout, a
 * DynamicBindPhoneFragment, or a collection of pending continuations. Each constructor or factory
 * sets target, and each method casts it to the one type it expects, so calling a method on an
 * instance built for another purpose fails with a ClassCastException. acquireFileLock creates an
 * instance holding a lock on a shared LockFile channel, and releaseLock lets that lock go.
 * cancelRequests and completeAll both drain the continuation collection made by the Int
 * constructor.
 */
package com.meituan.android.common.horn

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.compose.foundation.gestures.h
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.paging.I1
import androidx.paging.M1
import com.dianping.nvnetwork.httpdns.LockFile
import com.dianping.nvtunnelkit.kit.TunnelKit
import com.meituan.android.common.locate.provider.KotlinClassResult
import com.meituan.android.soloader.ReflectUtils
import com.meituan.android.yoda.monitor.report.MonitorReporter
import com.meituan.passport.bindphone.BindPhoneActivity
import com.meituan.passport.bindphone.DynamicBindPhoneFragment
import com.meituan.passport.view.AfterTextChangedListener
import com.sankuai.meituan.android.ui.widget.SnackbarLayout
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig
import java.io.IOException
import java.net.SocketAddress
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.ArrayList
import java.util.concurrent.CancellationException
import rx.functions.Func1

class CompositeHandler : com.bumptech.glide.request.animation.b, Func1<Any?, Any?>, AfterTextChangedListener,
    OnApplyWindowInsetsListener {

    /**
     * Untyped payload read by every method; it is public and mutable, and acquireFileLock assigns
     * it after construction.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(flag: Boolean) {
        target = androidx.media3.exoplayer.mediacodec.c(this, flag)
    }

    /**
     * Kind 10 gives an empty ArrayList; any other value gives the collection used by
     * cancelRequests and completeAll, backed by a 16-slot array of h.
     */
    constructor(kind: Int) {
        when (kind) {
            10 -> target = ArrayList<Any?>()
            else -> target = androidx.compose.runtime.collection.d(arrayOfNulls<h>(16))
        }
    }

    constructor()

    /**
     * Copies every continuation into an array before cancelling any, so the loop works on a fixed
     * snapshot of c entries even if a cancellation handler alters the collection; afterwards k()
     * must return true or IllegalStateException is thrown.
     */
    fun cancelRequests(cause: CancellationException) {
        val list = target as androidx.compose.runtime.collection.d<*>
        val size = list.c
        val requests = arrayOfNulls<kotlinx.coroutines.CancellableContinuation<*>>(size)
        for (index in 0 until size) {
            requests[index] = (list.a[index] as h).b
        }
        for (index in 0 until size) {
            requests[index]!!.cancel(cause)
        }
        if (!list.k()) throw IllegalStateException("uncancelled requests present")
    }

    /**
     * Releases only a non-null, still-valid lock, so this does nothing when acquireFileLock ended
     * without a lock; an IOException from release is ignored.
     */
    fun releaseLock() {
        val lock = this.target as FileLock?
        if (lock != null && lock.isValid) {
            try {
                lock.release()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Turns each SocketAddress into a connection from the TunnelKit factory and registers the
     * kit's connectionListener and then the kit itself on it; the result has one connection per
     * input address, in input order.
     */
    override fun call(param: Any?): Any {
        val list = param as List<*>
        val destination = ArrayList<Any?>(list.size)
        for (item in list) {
            val socketAddress = item as SocketAddress
            val tunnelKit = this.target as TunnelKit
            val connection = tunnelKit.connectionFactory.createConnection(socketAddress)
            val listener = tunnelKit.connectionListener
            val listeners = connection.listeners
            listeners.add(listener)
            listeners.add(tunnelKit)
            destination.add(connection)
            SkyeyeConfig.log("start ready connect to : " + connection.address)
        }
        return destination
    }

    fun findKotlinClass(
        classId: kotlin.reflect.jvm.internal.impl.name.b,
        jvmMetadataVersion: kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.f
    ): KotlinClassResult? {
        // nested classes are loaded by their binary name
        val relativeName = classId.b.b().replace('.', '$')
        val packageName = classId.a
        // For package a.b and nested Outer.Inner this yields a.b.Outer$Inner; when d() is true
        // only the relative name is used.
        val className = if (!packageName.d()) "$packageName.$relativeName" else relativeName
        val loadedClass = ReflectUtils.tryLoadClass(target as ClassLoader, className)
        if (loadedClass != null) {
            val kotlinClass = MonitorReporter.createKotlinClass(loadedClass)
            if (kotlinClass != null) {
                return KotlinClassResult(kotlinClass)
            }
        }
        // Null both when the class cannot be loaded and when createKotlinClass yields null.
        return null
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val snackbarLayout = target as SnackbarLayout
        val snackbar = snackbarLayout.snackbar
        if (snackbar != null) {
            val layoutParams: ViewGroup.LayoutParams? = snackbar.view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val gravity = snackbar.gravity
                // bottom or top gravity
                if ((gravity and 0x50) == 80 || (gravity and 0x30) == 48) {
                    // Margins are overwritten from the insets only for top or bottom gravity; the
                    // insets object is returned as received, not consumed.
                    layoutParams.topMargin = insets.d()
                    layoutParams.bottomMargin = insets.a()
                }
            }
        }
        return insets
    }

    override fun afterTextChanged(editable: Editable?) {
        val fragment = this.target as DynamicBindPhoneFragment
        val activity = fragment.activity
        if (activity is BindPhoneActivity && !TextUtils.isEmpty(editable)) {
            activity.showDynamicDialog = false
        }
    }

    /**
     * Restarts a 300 ms fade from transparent to opaque on the holder's view, clearing any running
     * animation first; nothing happens when b is null.
     */
    override fun c(o: Any?, holder: com.bumptech.glide.request.target.b): Boolean {
        val view = holder.b
        if (view != null) {
            view.clearAnimation()
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.duration = 300L
            view.startAnimation(alphaAnimation)
        }
        return false
    }

    /**
     * Resumes every stored continuation with Unit in list order, then calls g() on the collection.
     */
    fun completeAll() {
        val list = this.target as androidx.compose.runtime.collection.d<*>
        for (index in 0 until list.c) {
            (list.a[index] as h).b.resumeWith(Result.success(Unit))
        }
        list.g()
    }

    suspend fun runWithRetry(i: Int, block: Function1<Any?, Any?>): Any? {
        try {
            kotlinx.coroutines.E.i(
                M1(
                    this,
                    i,
                    block,
                    null
                )
            )
        } catch (e: I1) {
            // Only an I1 whose a is this same handler is absorbed, ending the call normally with
            // Unit; any other I1 propagates to the caller.
            if (e.a !== this) {
                throw e
            }
        }
        return Unit
    }

    companion object {
        @Volatile
        @JvmField
        var httpDnsClient: LockFile? = null

        @JvmStatic
        @Throws(IOException::class)
        fun acquireFileLock(context: Context?): CompositeHandler? {
            var fileLock: FileLock? = null
            if (context == null) return null
            val compositeHandler = CompositeHandler()
            // Double-checked locking on the class, with a volatile field, creates the LockFile
            // once per process even when several threads arrive first together.
            if (httpDnsClient == null) {
                synchronized(CompositeHandler::class.java) {
                    if (httpDnsClient == null) {
                        httpDnsClient = LockFile(context)
                    }
                }
            }
            // up to three attempts; waits 10 ms after a null lock
            var i = 0
            // An exception moves straight to the next attempt without sleeping; the first non-null
            // lock ends the loop.
            while (i < 3) {
                i++
                try {
                    // FileChannel.lock() blocks until an exclusive lock over the whole file is
                    // obtained.
                    fileLock = (httpDnsClient!!.lockChannel as FileChannel).lock()
                    if (fileLock == null) {
                        Thread.sleep(10L)
                        continue
                    }
                } catch (e: Exception) {
                    HornConfig.context
                    continue
                }
                break
            }
            // If all three attempts fail, target is null and the caller gets a handler whose
            // releaseLock does nothing.
            compositeHandler.target = fileLock
            return compositeHandler
        }
    }
}
