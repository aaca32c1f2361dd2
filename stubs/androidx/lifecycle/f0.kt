// Stand-in for androidx.lifecycle's ViewModelStoreOwner under its short name (f0; Lifecycle is not
// served): its view models by key.
package androidx.lifecycle

interface f0 {
    val viewModelStore: HashMap<String, ViewModel>
}
