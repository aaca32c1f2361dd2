// Stand-in for androidx.activity's ActivityResultLauncher (not served here): launch starts the request
// its contract describes for the given input.
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    /**
     * Only launch here; the library's launcher also declares unregister and getContract.
     */
    abstract fun launch(input: I)
}
