/*
 * Fetches public user info and the relation type toward another user through ktor GET requests.
 * Each request passes one query parameter and swallows every exception.
 */
package repositories

import com.sankuai.meituan.skyeye.library.core.RequestParameters
import app.network.BodyWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import models.UserInfo

class UserRelationRepository(
    val httpClient: HttpClient
) {


    /**
     * Decodes the body directly as UserInfo; any failure returns null.
     */
    suspend fun fetchUserInfo(userId: String): UserInfo? {
        return try {
            val resultBody: UserInfo = httpClient.get {
                url("user/userPublicInfo")
                RequestParameters.parameter(this, "userId", userId)
            }.body()
            resultBody
        } catch (e: Exception) {
            null
        }
    }


    suspend fun fetchRelationType(toUserId: String): Int? {
        return try {
            val resultBody = httpClient.get {
                url("relation/relation/type")
                RequestParameters.parameter(this, "toUserId", toUserId)
            }.body<BodyWrapper<Int>>()
            // A wrapper status other than 200 throws into the catch below. Like any request or
            // parsing failure, it therefore returns 0 rather than null.
            if (resultBody.status == 200) {
                resultBody.data
            } else {
                throw Exception(resultBody.message)
            }
        } catch (e: Exception) {
            0
        }
    }

}
