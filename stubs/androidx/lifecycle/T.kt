// Stand-in for androidx.lifecycle's ViewModelKt under its short name (T): i is viewModelScope,
// as the scope type the lowered code passes on (viewmodel.internal.a, an io.ktor.http.cio.a); Y is the ViewModel type.
package androidx.lifecycle

object T {
    @JvmStatic fun i(viewModel: ViewModel): androidx.lifecycle.viewmodel.internal.a =
        object : androidx.lifecycle.viewmodel.internal.a { override val coroutineContext = viewModel.viewModelScope.coroutineContext }
}

typealias Y = ViewModel
