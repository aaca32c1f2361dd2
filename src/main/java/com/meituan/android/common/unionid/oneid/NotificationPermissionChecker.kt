package com.meituan.android.common.unionid.oneid

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/** Checks the app's notification permission (Android 13 and later ask for it). */
class NotificationPermissionChecker(private val context: Context) {
    /** Whether the app may post notifications. */
    fun f(): Boolean =
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}
