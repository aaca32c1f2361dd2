// Stand-in for the component switches the code calls by their short names (org.slf4j.helpers.o
// and p): they turn one of the app's own manifest components on or off through PackageManager.
package org.slf4j.helpers

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import kotlin.reflect.KClass

/** Enables [component], e.g. a push vendor's message service. */
fun Context.o(component: KClass<*>) = switch(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

/** Disables [component]. */
fun Context.p(component: KClass<*>) = switch(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)

private fun Context.switch(component: KClass<*>, state: Int) =
    packageManager.setComponentEnabledSetting(ComponentName(this, component.java), state, PackageManager.DONT_KILL_APP)
