// Stand-in for androidx.activity's ComponentActivity (not served here): an Activity that hosts a
// composition (see compose/ComponentActivity.kt), hands the back press to the handlers the
// composition registers (newest first), and disposes the composition when destroyed. An activity
// started for its result hands that result to the callback it was started with (the media picker). It is a
// LifecycleOwner (androidx.lifecycle.v): its lifecycle's state follows the activity's, as Compose state. It owns the
// view models made for it (a ViewModelStoreOwner, androidx.lifecycle.f0), cleared when it is destroyed.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity(), androidx.lifecycle.f0, androidx.lifecycle.v {
    /** The activity's lifecycle; its state is Compose state, so what reads it recomposes on a change. */
    class ActivityLifecycle : androidx.lifecycle.Lifecycle() {
        val state = androidx.compose.runtime.mutableStateOf(State.CREATED)
        override val currentState: State get() = state.value
        override fun b(observer: Any?) {}
    }

    private val activityLifecycle = ActivityLifecycle()

    override fun getLifecycle(): androidx.lifecycle.Lifecycle = activityLifecycle

    override fun onStart() { super.onStart(); activityLifecycle.state.value = androidx.lifecycle.Lifecycle.State.STARTED }
    override fun onResume() { super.onResume(); activityLifecycle.state.value = androidx.lifecycle.Lifecycle.State.RESUMED }
    override fun onPause() { activityLifecycle.state.value = androidx.lifecycle.Lifecycle.State.STARTED; super.onPause() }
    override fun onStop() { activityLifecycle.state.value = androidx.lifecycle.Lifecycle.State.CREATED; super.onStop() }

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

    private val resultCallbacks = ArrayList<(Int, android.content.Intent?) -> Unit>()

    /** Starts [intent] for its result; [callback] gets the result code and data when it comes back. */
    fun startForResult(intent: android.content.Intent, callback: (Int, android.content.Intent?) -> Unit) {
        resultCallbacks.add(callback)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, RESULT_REQUESTS + resultCallbacks.size - 1)
    }

    @Deprecated("Android's activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        resultCallbacks.getOrNull(requestCode - RESULT_REQUESTS)?.invoke(resultCode, data)
    }

    override fun onDestroy() {
        activityLifecycle.state.value = androidx.lifecycle.Lifecycle.State.DESTROYED
        composition?.dispose()
        composition = null
        // View models are cleared even across a configuration change. The real ComponentActivity
        // keeps them while isChangingConfigurations is true.
        viewModelStore.values.forEach { it.clear() }
        viewModelStore.clear()
        super.onDestroy()
    }

    private companion object {
        /** Request codes of results start here, above the permission requests'. */
        const val RESULT_REQUESTS = 0x1000
    }
}
