/*
 * Switches on id: id 0 describes a configuration as a map, and any other id calls target with the
 * stored index.
 */
package compose.creation

import models.WorkflowConfiguration

class ItemActionLambda(
    private val index: Int, private val id: Int, private val target: Any
) : Function0<Any> {
    override fun invoke(): Any= when (this.id) {
        // For a Text configuration at index 2 this gives "type" to "text" and "index" to 2.
        0 -> {
            val config = this.target as WorkflowConfiguration
            mapOf(
                "type" to config.type.name.lowercase(),
                "index" to index
            )
        }
        else -> {
            (this.target as (Int) -> Unit)(this.index)
            Unit
        }
    }
}
