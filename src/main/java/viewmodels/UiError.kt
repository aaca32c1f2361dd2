package viewmodels

/** A load that failed, with the message to show. */
data class UiError(val message: String) : UiState()
