package repositories

import models.UserInfoStore

/** Rewrites the stored session as a copy of itself (kind 2, the only kind the code builds). */
class ModelCopyFunction(private val kind: Int, continuation: Any?) : suspend (Any) -> Any {
    override suspend fun invoke(store: Any): Any = (store as UserInfoStore).copy()
}
