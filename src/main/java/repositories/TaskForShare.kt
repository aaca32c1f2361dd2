/*
 * Pairs a task id and type with a suspend resource provider.
 */
package repositories

data class TaskForShare(
    val id: Long,
    val type: String?,
    val downloadedResource: suspend () -> String?
)
