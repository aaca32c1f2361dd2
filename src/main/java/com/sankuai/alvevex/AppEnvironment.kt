package com.sankuai.alvevex

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The app's build settings, registered in Koin at the start: the SDK start-up switches remote
 * config's debug mode on when the app is a debug build.
 */
class AppEnvironment(context: Context) {
    /**
     * FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute, which debug builds set.
     */
    val isDebug: Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
