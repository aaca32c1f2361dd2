package app.network

import kotlinx.serialization.Serializable

/**
 * 接口 JSON 响应
 * ```json
 * {
 *   "status": 200,
 *   "message": "success",
 *   "data": 值 / 数组 / Obj / null
 * }
 * ```
 */
@Serializable
data class BodyNullableDataWrapper<out T>(
    val status: Int,
    val message: String,
    val data: T?,
)
