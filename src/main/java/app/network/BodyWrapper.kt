package app.network

import kotlinx.serialization.Serializable

/**
 * 接口 JSON 响应
 * ```json
 * {
 *   "status": 200,
 *   "message": "success",
 *   "data": 值 / 数组 / Obj
 * }
 * ```
 */
@Serializable
data class BodyWrapper<out T : Any>(
    val status: Int,
    val message: String,
    val data: T,
)
