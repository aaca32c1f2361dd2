package viewmodels

/** Marker: a picked file is being uploaded (ValidatedInput's upload, androidx.paging.b0 kind 4). */
object Uploading : Marker, UploadState
