package viewmodels

/** A load that succeeded, with what it loaded. */
data class UiSuccess(val data: Any?) : UiState()

/** A value that was found, under the name ValueStateFlowLambda gives the success state. */
typealias LoadedState = UiSuccess
