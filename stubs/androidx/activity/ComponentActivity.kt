// Stand-in for androidx.activity's ComponentActivity (not served here): an Activity that hosts a
// composition (see compose/ComponentActivity.kt), hands the back press to the handlers the
// composition registers (newest first), and disposes the composition when destroyed. It owns the
// view models made for it (a ViewModelStoreOwner, androidx.lifecycle.f0), cleared when it is destroyed.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity(), androidx.lifecycle.f0 {
    override val viewModelStore = HashMap<String, androidx.lifecycle.ViewModel>()

    internal var composition: androidx.compose.runtime.p? = null

    /** Back handlers; one that returns true has taken the back press. */
    val backHandlers = ArrayList<() -> Boolean>()

    @Deprecated("Android's back press")
    override fun onBackPressed() {
        for (handler in backHandlers.asReversed().toList()) if (handler()) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    private val permissionRequests = ArrayList<Pair<androidx.activity.result.contract.i, androidx.activity.result.a<Boolean>>>()

    /** A launcher that asks for one permission; the callback is told whether it was granted. */
    fun registerForActivityResult(
        contract: androidx.activity.result.contract.i,
        callback: androidx.activity.result.a<Boolean>,
    ): androidx.activity.result.ActivityResultLauncher<String> {
        val requestCode = permissionRequests.size
        permissionRequests.add(contract to callback)
        return object : androidx.activity.result.ActivityResultLauncher<String>() {
            override fun launch(input: String) = requestPermissions(arrayOf(input), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val (contract, callback) = permissionRequests.getOrNull(requestCode) ?: return
        callback.d(contract.parseResult(grantResults))
    }

    override fun onDestroy() {
        composition?.dispose()
        composition = null
        viewModelStore.values.forEach { it.clear() }
        viewModelStore.clear()
        super.onDestroy()
    }
}
