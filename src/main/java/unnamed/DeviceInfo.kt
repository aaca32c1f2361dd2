/*
 * Reads device and app details once at construction: OS and build strings, the debuggable flag,
 * files and cache paths, the package version code and name, and okio's system file system. The
 * Context is not kept, and the fields never change afterwards.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

class DeviceInfo(context: Context) {
    // OS version
    val osVersion: String = "Android ${Build.VERSION.SDK_INT}"

    // Debug mode status
    val debuggable: Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    // Application directories
    val filesDir: String = context.filesDir.absolutePath
    val cacheDir: String = context.cacheDir.absolutePath

    // Hard-coded host platform
    val platform: String = "android"

    // Extra device properties
    val versionCode: String = try {
        // From API 28 the Long version code is used, below it the deprecated Int one. Any
        // exception, such as a failed package lookup, yields an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        }
    } catch (e: Exception) {
        ""
    }
    
    val versionName: String = try {
        // A null versionName or any exception from the package lookup both yield an empty string.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    
    val release: String = Build.VERSION.RELEASE ?: ""
    val manufacturer: String = Build.MANUFACTURER ?: ""
    val osName: String = "Android"
    val model: String = Build.MODEL ?: ""
    val brand: String = Build.BRAND ?: ""

    val fileSystem: okio.FileSystem = okio.FileSystem.SYSTEM
}
