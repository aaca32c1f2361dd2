package viewmodels

/** The equivalence the task poll's combined values are filtered by: equal values count once. */
object TaskFlowKeys {
    /**
     * Uses equals, so null matches null and distinct but equal objects count once.
     */
    val comparisonKey: (Any?, Any?) -> Boolean = { old, new -> old == new }
}
