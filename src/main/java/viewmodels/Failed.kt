package viewmodels

/** Marker: a picked file's upload gave no url (ValidatedInput's upload, androidx.paging.b0 kind 4). */
object Failed : Marker, UploadState
