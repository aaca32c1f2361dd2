/*
 * Holds the path of an uploaded file as both a Marker and an UploadState.
 */
package viewmodels

data class Uploaded(val path: String) : Marker, UploadState
