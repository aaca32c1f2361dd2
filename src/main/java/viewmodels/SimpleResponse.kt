package viewmodels

/** An answer's status code (0 or 200 for success) and its data. */
data class SimpleResponse<T>(val code: Int, val data: T?)
