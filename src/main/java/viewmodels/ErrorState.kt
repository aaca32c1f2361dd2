/*
 * Dismissible state carrying an error message, printed as Error(message=...).
 */
package viewmodels

data class ErrorState(
    val message: String,
) : Dismissible {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
