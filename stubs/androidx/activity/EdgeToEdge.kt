// Stand-in for androidx.activity's enableEdgeToEdge: the activity draws behind transparent system
// bars.
package androidx.activity

import android.graphics.Color

/**
 * Window's own setDecorFitsSystemWindows needs API 30; the library's enableEdgeToEdge works on
 * older releases too.
 */
fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
