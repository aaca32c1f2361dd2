/*
 * Either counts the activities currently in the foreground or registers a notification-permission
 * launcher for each started activity, depending on which constructor built the instance. The
 * two-argument constructor sets kind 0. Then onActivityStarted increments the shared
 * OneIdHandler.sCount and, on a 0-to-1 transition with isReport set, calls
 * OneIdLogger.getInstance, while onActivityStopped decrements the count without taking it below
 * zero. The single-argument constructor sets kind 1 and registers itself with the Application.
 * After that, each started ComponentActivity overwrites launchPermission with a fresh launcher,
 * which requestNotificationPermission later launches.
 */
package com.meituan.android.common.unionid.oneid

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.i
import androidx.room.s

import com.meituan.android.common.unionid.oneid.log.OneIdLogger
import com.meituan.passport.service.ServiceDispatcher

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * kind 为 0 时统计处于前台的 Activity 数量，应用首次进入前台时获取日志实例；
 * kind 为 1 时在 Activity 启动时注册通知权限申请
 */
class OneIdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    // 0：前台计数；1：通知权限申请
    @JvmField
    val kind: Int

    // kind 为 0 时保存 Context，为 1 时保存权限申请的 launcher
    @JvmField
    var launchPermission: Any? = null

    // kind 为 0 时保存 OneIdHandler，为 1 时保存权限结果的回调
    @JvmField
    var pendingContinuation: Any? = null

    /**
     * Only this constructor registers the callbacks itself, and the cast fails unless
     * applicationContext is an Application; kind 0 instances receive no events until something
     * else registers them.
     */
    constructor(application: Context) {
        kind = 1
        pendingContinuation = s(16)
        (application.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    /**
     * The handler's isReport flag gates logging, and the context is what OneIdLogger.getInstance
     * receives; kind 1 reuses both fields with other types.
     */
    constructor(handler: OneIdHandler?, context: Context?) {
        kind = 0
        pendingContinuation = handler
        launchPermission = context
    }

    private fun ignoreCreated(activity: Activity?, bundle: Bundle?) {
    }

    private fun ignoreDestroyed(activity: Activity?) {
    }

    private fun ignorePaused(activity: Activity?) {
    }

    private fun ignoreResumed(activity: Activity?) {
    }

    private fun ignoreSaveInstanceState(activity: Activity?, bundle: Bundle?) {
    }

    // -----------------------------------ActivityLifecycleCallbacks-----------------------------------


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {
                if (OneIdHandler.sCount != null) {
                    // The count is read before incrementing so only the start that lifts it from 0
                    // counts as entering the foreground: 0 to 1 sets wasBackground, 1 to 2 does
                    // not.
                    val wasBackground = OneIdHandler.sCount.get() == 0
                    OneIdHandler.sCount.incrementAndGet()
                    // Because of short-circuit order, pendingContinuation is cast to OneIdHandler
                    // only on a background-to-foreground transition.
                    if (OneIdHandler.sCount.get() > 0 && wasBackground
                        && (pendingContinuation as OneIdHandler).isReport
                    ) {
                        OneIdLogger.getInstance(launchPermission as Context?)
                    }
                }
            }
            else -> {
                // A non-ComponentActivity sets launchPermission to null, so a later request
                // returns false; otherwise the most recently started activity's launcher replaces
                // the previous one.
                launchPermission = (activity as? ComponentActivity)?.registerForActivityResult(
                    i(2),
                    ServiceDispatcher(11, this)
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    // 对于 notification 权限，需要动态申请
    suspend fun requestNotificationPermission(): Boolean {
        // With no launcher stored, the request returns false at once without suspending.
        @Suppress("UNCHECKED_CAST")
        val launcher = launchPermission as ActivityResultLauncher<String>? ?: return false
        // The resume reference is stored before launching so the result callback can resume this
        // coroutine; a null resumed value becomes false.
        return suspendCoroutine<Boolean?> { continuation ->
            // 保存协程引用
            pendingContinuation = continuation::resume
            // 发起权限请求
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } ?: false
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {
                // Decrementing only while above zero keeps stops that had no counted start from
                // pushing the shared count negative.
                if (OneIdHandler.sCount != null && OneIdHandler.sCount.get() > 0) {
                    OneIdHandler.sCount.decrementAndGet()
                }
            }
            else -> {
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    // -----------------------------------ActivityLifecycleCallbacks-----------------------------------
}
