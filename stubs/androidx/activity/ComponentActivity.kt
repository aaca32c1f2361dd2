// Stand-in for androidx.activity's ComponentActivity (not served here): an Activity that hosts a
// composition (see compose/ComponentActivity.kt), hands the back press to the handlers the
// composition registers (newest first), and disposes the composition when destroyed.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity() {
    internal var composition: androidx.compose.runtime.p? = null

    /** Back handlers; one that returns true has taken the back press. */
    val backHandlers = ArrayList<() -> Boolean>()

    @Deprecated("Android's back press")
    override fun onBackPressed() {
        for (handler in backHandlers.asReversed().toList()) if (handler()) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun onDestroy() {
        composition?.dispose()
        composition = null
        super.onDestroy()
    }
}
