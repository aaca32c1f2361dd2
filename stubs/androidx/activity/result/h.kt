// Stand-in for androidx.activity's ActivityResultRegistry (short name h): c registers a contract
// under a key and answers its launcher (g); launching hands the key, contract and input to the
// registry's owner (onLaunch).
package androidx.activity.result

abstract class h {
    /**
     * The callback is ignored, so no result reaches it; the library's registry delivers results to
     * it.
     */
    fun c(key: String, contract: androidx.activity.result.contract.b, callback: Any?): g = g(this, key, contract)

    abstract fun onLaunch(key: String, contract: androidx.activity.result.contract.b, input: Any?)
}

/** A registered launcher (short name g): launch starts the request, unregister drops it. */
class g(private val registry: h, private val key: String, private val contract: androidx.activity.result.contract.b) {
    var registered = true
        private set

    fun launch(input: Any?) {
        check(registered) { "Launcher for $key is unregistered" }
        registry.onLaunch(key, contract, input)
    }

    fun unregister() {
        registered = false
    }
}
