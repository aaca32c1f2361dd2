// Stand-in for Navigation's NavControllerViewModel under its short name (o): the view model store
// of each back stack entry by its id; c is its factory.
package androidx.navigation

import androidx.lifecycle.ViewModel

class o : ViewModel() {
    val viewModelStores = HashMap<String, HashMap<String, ViewModel>>()

    companion object {
        @JvmField val c: (kotlin.reflect.KClass<*>) -> ViewModel = { o() }
    }
}
