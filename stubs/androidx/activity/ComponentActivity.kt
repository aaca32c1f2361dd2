// Stand-in for androidx.activity's ComponentActivity (not served here): an Activity that hosts a
// composition (see compose/ComponentActivity.kt) and disposes it when destroyed.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity() {
    internal var composition: androidx.compose.runtime.p? = null

    override fun onDestroy() {
        composition?.dispose()
        composition = null
        super.onDestroy()
    }
}
