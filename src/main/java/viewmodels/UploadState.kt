package viewmodels

/** Where the avatar upload stands. */
sealed interface UploadState

/** Nothing has been uploaded yet (the profile flows leave this state out). */
object NotUploaded : UploadState

object UploadFailed : UploadState

data class UploadSucceeded(val url: String) : UploadState
