package viewmodels

/** A load that succeeded, with what it loaded. */
data class UiSuccess(val data: Any?) : UiState()
