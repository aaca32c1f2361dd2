/*
 * Serializable request body holding an access token, provider and business id.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class SwapTokenRequest(
    val accessToken: String,
    val provider: String,
    val businessId: String
) {
    /**
     * Fills provider and businessId with fixed values.
     */
    constructor(accessToken: String) : this(accessToken, "meituan", "3")
}
