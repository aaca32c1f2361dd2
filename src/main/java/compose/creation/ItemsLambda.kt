package compose.creation

/**
 * A list's per-index lambda for a lazy grid's items(list): kind 1 is the content type of the item
 * at an index, none (null) as no content type is given.
 */
class ItemsLambda(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    /**
     * This always returns null, whatever the index or kind; items is never read.
     */
    override fun invoke(index: Any?): Any? = null
}
