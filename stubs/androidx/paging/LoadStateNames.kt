// paging-common's load states under the short names the lowered code tests them by: J LoadState,
// H Loading, G Error, I NotLoading (paging-common is served; these only name its types).
package androidx.paging

typealias J = LoadState
typealias H = LoadState.Loading
typealias G = LoadState.Error
typealias I = LoadState.NotLoading

/** Loading's instance as the lowered code reads it (H.b). */
val LoadState.Loading.b: LoadState.Loading get() = this

/** CombinedLoadStates' refresh, prepend and append under their short names (a, b, c). */
val CombinedLoadStates.a: LoadState get() = refresh
val CombinedLoadStates.b: LoadState get() = prepend
val CombinedLoadStates.c: LoadState get() = append

/** CombinedLoadStates under the short name a paging collector stores it by (p). */
typealias p = CombinedLoadStates
