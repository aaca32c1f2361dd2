// paging-common's load states under the short names the lowered code tests them by: J LoadState,
// H Loading, G Error, I NotLoading (paging-common is served; these only name its types).
package androidx.paging

typealias J = LoadState
typealias H = LoadState.Loading
typealias G = LoadState.Error
typealias I = LoadState.NotLoading

/** CombinedLoadStates under the short name a paging collector stores it by (p). */
typealias p = CombinedLoadStates

/** The refresh load state under the short name the lowered screens read it by (a). */
val CombinedLoadStates.a: LoadState get() = refresh
