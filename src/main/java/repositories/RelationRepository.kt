/*
 * Keeps an in-memory map from user id to the relation code the server reports, exposed read-only
 * as a StateFlow. updateRelation fetches one user's code and merges it into the map. follow and
 * unfollow post a request and turn the outcome into a Boolean. Once that result is known, they
 * refresh that user's entry whether the request succeeded or failed.
 */
package repositories

import app.network.BodyNullableDataWrapper
import app.network.BodyWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class RelationRepository(private val client: HttpClient) {

    /**
     * The map is replaced through update rather than mutated, so collectors receive each new map.
     */
    private val _relationState = MutableStateFlow<Map<String, Int>>(emptyMap())
    /** Each cached user id with its relation (0 none, 1 following, 2 friends). */
    val relationState: StateFlow<Map<String, Int>> = _relationState

    /**
     * A non-200 status is thrown and then swallowed together with network errors, so callers never
     * see a failure.
     */
    suspend fun updateRelation(userId: String) {
        try {
            val response = client.get("relation/relation/type") {
                parameter("toUserId", userId)
            }.body<BodyWrapper<Int>>()
            if (response.status == 200) {
                // Adding the pair replaces any existing entry for userId.
                _relationState.update { it + (userId to response.data) }
            } else {
                throw Exception(response.message)
            }
        } catch (e: Exception) {
            // Failures leave the cached relation unchanged
        }
    }

    /**
     * Returns true only for status 200; a non-200 status or any Exception gives false.
     */
    suspend fun follow(userId: String): Boolean {
        return runCatching {
            val response = client.post("relation/follow") {
                contentType(ContentType.Application.Json)
                setBody(mapOf("to_user_id" to userId))
            }.body<BodyNullableDataWrapper<String>>()
            if (response.status == 200) {
                true
            } else {
                throw Exception(response.message)
            }
        }.getOrElse {
            // Throwables that are not Exceptions are rethrown, which skips the refresh in also.
            if (it !is Exception) throw it
            false
        }.also {
            updateRelation(userId)
        }
    }

    /**
     * Same flow as follow, but against the unfollow endpoint.
     */
    suspend fun unfollow(userId: String): Boolean {
        return runCatching {
            val response = client.post("relation/unfollow") {
                contentType(ContentType.Application.Json)
                setBody(mapOf("to_user_id" to userId))
            }.body<BodyNullableDataWrapper<String>>()
            if (response.status == 200) {
                true
            } else {
                throw Exception(response.message)
            }
        }.getOrElse {
            if (it !is Exception) throw it
            false
        }.also {
            updateRelation(userId)
        }
    }
}
