package viewmodels

/** Where an upload stands: not yet, Uploaded (its path) or Failed. */
sealed interface UploadState

/** Nothing has been uploaded yet (the profile flows leave this state out). */
object NotUploaded : UploadState
