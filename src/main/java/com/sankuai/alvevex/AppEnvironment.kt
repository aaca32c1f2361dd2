package com.sankuai.alvevex

import android.content.Context
import android.content.pm.ApplicationInfo

/** The app's build settings, a Koin singleton (ApplicationBeanFactory kind 2): [isDebug] tells a debuggable build. */
class AppEnvironment(context: Context) {
    val isDebug: Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
