package viewmodels

/** Where the avatar upload stands. */
sealed interface UploadState

object UploadFailed : UploadState

data class UploadSucceeded(val url: String) : UploadState
