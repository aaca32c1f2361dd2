package unnamed

import kotlinx.serialization.Serializable

/**
 * 个人中心路由
 */
@Serializable
data class PersonalRoute(val authorId: String)
