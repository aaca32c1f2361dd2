package compose.gallery

/** A list item's click handler as the item list calls it (kind 0: index and item, handed on). */
class ItemClickAdapter(private val onItemClick: Function2<*, *, *>, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments pass through as given, and the handler's result is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?, item: Any?): Any? = (onItemClick as Function2<Any?, Any?, Any?>).invoke(index, item)
}
