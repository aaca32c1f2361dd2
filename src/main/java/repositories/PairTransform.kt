package repositories

/**
 * The transform that combines the latest values of two flows into a pair (first, second); the
 * arity and continuation that the compiled lambda was built with are not used.
 */
class PairTransform(arity: Int, completion: Any?) : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    /**
     * Order is kept: the first flow's value is always the pair's first.
     */
    override suspend fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
}
