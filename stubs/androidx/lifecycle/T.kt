// Stand-in for androidx.lifecycle's ViewModelKt under its short name (T): i is viewModelScope,
// as the scope type the lowered code passes on (io.ktor.http.cio.a); Y is the ViewModel type.
package androidx.lifecycle

object T {
    @JvmStatic fun i(viewModel: ViewModel): io.ktor.http.cio.a =
        io.ktor.http.cio.a.of(viewModel.viewModelScope.coroutineContext)
}

typealias Y = ViewModel
