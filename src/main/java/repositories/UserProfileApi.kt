/*
 * Calls three profile endpoints on the given Ktor client and turns failures into return values
 * instead of letting them escape. The nickname check yields a Boolean, the update yields a success
 * flag with the body or an error text, and the audit fetch yields the profile or null.
 */
package repositories

import app.network.BodyWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import models.UserProfile

class UserProfileApi(val client: HttpClient) {

    // 检查昵称是否重复
    suspend fun isNicknameTaken(nickname: String): Boolean {
        return try {
            client.post("user/checkUpdateUserProfile") {
                contentType(ContentType.Application.Json)
                setBody(mapOf("nickname" to nickname))
            }.status.value == 400
        } catch (e: Exception) {
            // When the request throws, a name counts as taken only if the message has both 400 Bad
            // Request and one of the two known phrases. Every other failure reads as not taken.
            val msg = e.message ?: ""
            msg.contains("400 Bad Request") && (msg.contains("昵称已被其他人使用") || msg.contains("已被占用"))
        }
    }

    // 更新用户资料（头像 key、昵称、简介）
    suspend fun updateUserProfile(avatarKey: String, nickname: String, introduction: String): Pair<Boolean, String> {
        return try {
            val response = client.post("user/updateUserProfile") {
                contentType(ContentType.Application.Json)
                setBody(mapOf("avatar_url_key" to avatarKey, "nickname" to nickname, "introduction" to introduction))
            }
            val body: String = response.body()
            true to body
        } catch (e: Exception) {
            val msg = e.message ?: ""
            // Reads the first run of three digits in the message. For example, a message with 409
            // and Text: "x" returns false paired with x.
            val code = Regex("\\d{3}").find(msg)?.value?.toIntOrNull()
            // A missing code is null, so it falls to the else branch and returns the raw message.
            if (code in listOf(400, 403, 409)) {
                val text = Regex("Text: \"(.+?)\"").find(msg)?.groupValues?.get(1) ?: "网络异常，请稍后重试"
                false to text
            } else {
                false to (e.message ?: "网络异常，请稍后重试")
            }
        }
    }

    // 获取审核详情
    suspend fun fetchAuditDetail(): UserProfile? {
        return try {
            val response = client.get("user/userProfileAuditDetail")
            val wrapper = response.body<BodyWrapper<UserProfile>>()
            // A wrapper status other than 200 is thrown and then caught below, so it also yields
            // null.
            if (wrapper.status != 200) throw Exception(wrapper.message)
            wrapper.data
        } catch (e: Exception) {
            null
        }
    }
}
